// Stand-in for compose-ui TailModifierNode (R8 name androidx.compose.ui.node.r0).
package androidx.compose.ui.node;

public class r0 extends androidx.compose.ui.m {
}
