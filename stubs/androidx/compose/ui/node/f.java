// Stand-in for compose-ui's DelegatableNode helpers (R8 name androidx.compose.ui.node.f): o reads a
// composition local at a node, e pops a node stack, B gives the owner a layout node is attached to.
package androidx.compose.ui.node;

import androidx.compose.runtime.collection.MutableVector;

public final class f {
    public static Object o(androidx.compose.foundation.O node, Object local) {
        return node.locals.get(local);
    }

    public static androidx.compose.ui.m e(MutableVector<androidx.compose.ui.m> stack) {
        if (stack == null || stack.getSize() == 0) {
            return null;
        }
        return stack.removeAt(stack.getSize() - 1);
    }

    public static Object B(F layoutNode) {
        return layoutNode.owner;
    }
}
