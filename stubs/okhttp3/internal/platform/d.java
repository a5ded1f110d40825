// Stand-in for compose code R8 moved to okhttp3.internal.platform.d: v materializes a modifier for the current
// composer, h is Modifier.magnifier(sourceCenter) with G's centre lambda.
package okhttp3.internal.platform;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class d {
    private d() {
    }

    /**
     * Ignores the composer; Compose's materialize expands composed modifiers.
     */
    public static androidx.compose.ui.n v(Composer composer, androidx.compose.ui.n modifier) {
        return modifier;
    }

    public static androidx.compose.ui.n h(androidx.compose.ui.n modifier, Function1<Object, Object> sourceCenter) {
        return modifier.h(new MagnifierElement(sourceCenter));
    }

    /** The magnifier modifier: sourceCenter gives the point to magnify. */
    public static final class MagnifierElement implements androidx.compose.ui.n {
        public final Function1<Object, Object> sourceCenter;

        MagnifierElement(Function1<Object, Object> sourceCenter) {
            this.sourceCenter = sourceCenter;
        }
    }
}
