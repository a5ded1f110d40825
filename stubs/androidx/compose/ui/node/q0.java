// Stand-in for compose-ui SemanticsModifierNode (R8 name androidx.compose.ui.node.q0): G() whether it
// clears semantics below, q0() whether it merges descendants, l0 applies its semantics.
package androidx.compose.ui.node;

public interface q0 {
    boolean G();

    boolean q0();

    void l0(androidx.compose.ui.semantics.j config);
}
