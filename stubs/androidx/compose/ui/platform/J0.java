// Stand-in for compose-ui SemanticsNodeWithAdjustedBounds (R8 name androidx.compose.ui.platform.J0): a its
// node, whose c is the layout node it belongs to.
package androidx.compose.ui.platform;

public class J0 {
    public Node a;

    public static class Node {
        public Object c;
    }
}
