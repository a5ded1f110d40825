// Stand-in for compose-ui's layer-effect node (R8 name androidx.compose.ui.node.d0): F0 applies its block.
package androidx.compose.ui.node;

public interface d0 {
    void F0(androidx.compose.ui.graphics.p scope);
}
