// Stand-in for compose ui's LayoutElement: the modifier Modifier.layout adds, holding the measure block.
package androidx.compose.ui.layout;

import kotlin.jvm.functions.Function3;

public final class LayoutElement implements androidx.compose.ui.n {
    public final Function3<?, ?, ?, ?> measure;

    public LayoutElement(Function3<?, ?, ?, ?> measure) {
        this.measure = measure;
    }
}
