// Stand-in for compose-ui LayoutNode (R8 name androidx.compose.ui.node.F): y its node chain, owner the
// view it is attached to.
package androidx.compose.ui.node;

public class F {
    public final NodeChain y = new NodeChain();
    public Object owner;

    /** e the tail node, f_2 the head. */
    public static class NodeChain {
        public r0 e;
        public androidx.compose.ui.m f_2;
    }
}
