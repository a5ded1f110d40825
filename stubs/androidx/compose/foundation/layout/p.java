// Stand-in for compose foundation's BoxKt (R8 name androidx.compose.foundation.layout.p): c is
// rememberBoxMeasurePolicy(alignment, propagateMinConstraints), kept in the composer's slots per its inputs.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

public final class p {
    private p() {
    }

    public static BoxMeasurePolicy c(androidx.compose.ui.c alignment, boolean propagateMinConstraints, Composer composer) {
        boolean changed = composer.changed(alignment) | composer.changed(propagateMinConstraints);
        Object value = composer.rememberedValue();
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new BoxMeasurePolicy(alignment, propagateMinConstraints);
            composer.updateRememberedValue(value);
        }
        return (BoxMeasurePolicy) value;
    }

    /** The measure policy of a Box: where children sit and whether they take the box's minimum size. */
    public static final class BoxMeasurePolicy {
        public final androidx.compose.ui.c alignment;
        public final boolean propagateMinConstraints;

        BoxMeasurePolicy(androidx.compose.ui.c alignment, boolean propagateMinConstraints) {
            this.alignment = alignment;
            this.propagateMinConstraints = propagateMinConstraints;
        }
    }
}
