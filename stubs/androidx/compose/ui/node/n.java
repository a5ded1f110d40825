// Stand-in for compose-ui DelegatingNode (R8 name androidx.compose.ui.node.n): o its first delegate.
package androidx.compose.ui.node;

public abstract class n extends androidx.compose.ui.m {
    public androidx.compose.ui.m o;
}
