// Stand-in for ComposeUiNode.Companion (compose ui), R8 name androidx.compose.ui.node.j: b the node constructor,
// d SetModifier, e SetResolvedCompositionLocals, f SetMeasurePolicy, g SetCompositeKeyHash.
package androidx.compose.ui.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class j {
    public static final Function0<LayoutNode> b = LayoutNode::new;
    /**
     * Setters here only store the field; the real LayoutNode ones also rebuild node chains or
     * invalidate measurement.
     */
    public static final Function2<Object, Object, Unit> d = (node, value) -> {
        ((LayoutNode) node).modifier = value;
        return Unit.INSTANCE;
    };
    public static final Function2<Object, Object, Unit> e = (node, value) -> {
        ((LayoutNode) node).compositionLocalMap = value;
        return Unit.INSTANCE;
    };
    public static final Function2<Object, Object, Unit> f = (node, value) -> {
        ((LayoutNode) node).measurePolicy = value;
        return Unit.INSTANCE;
    };
    public static final Function2<Object, Object, Unit> g = (node, value) -> {
        ((LayoutNode) node).compositeKeyHash = (Integer) value;
        return Unit.INSTANCE;
    };

    private j() {
    }
}
