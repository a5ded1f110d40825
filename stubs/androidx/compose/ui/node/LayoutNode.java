// Stand-in for compose ui's LayoutNode: the values a Layout composable sets on its node.
package androidx.compose.ui.node;

public final class LayoutNode {
    public Object modifier;
    public Object measurePolicy;
    public Object compositionLocalMap;
    public int compositeKeyHash;
}
