// Stand-in for compose ui's AppendedSemanticsElement: the modifier Modifier.semantics adds.
package androidx.compose.ui.semantics;

import kotlin.jvm.functions.Function1;

/**
 * Identity equality here; the real one compares fields.
 */
public final class AppendedSemanticsElement implements androidx.compose.ui.n {
    public final boolean mergeDescendants;
    public final Function1<?, ?> properties;

    public AppendedSemanticsElement(boolean mergeDescendants, Function1<?, ?> properties) {
        this.mergeDescendants = mergeDescendants;
        this.properties = properties;
    }
}
