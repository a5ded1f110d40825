// Stand-in for compose ui's SemanticsModifierKt (R8 name androidx.compose.ui.semantics.l): a is
// Modifier.semantics(mergeDescendants, properties).
package androidx.compose.ui.semantics;

import kotlin.jvm.functions.Function1;

public final class l {
    private l() {
    }

    public static androidx.compose.ui.n a(androidx.compose.ui.n modifier, boolean mergeDescendants, Function1<?, ?> properties) {
        return modifier.h(new AppendedSemanticsElement(mergeDescendants, properties));
    }
}
