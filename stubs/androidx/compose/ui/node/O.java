// Stand-in for compose-ui's layout-node wrapper (R8 name androidx.compose.ui.node.O): a the layout node,
// a() its outer coordinator (k_2 its lookahead delegate with h_2 the placement scope).
package androidx.compose.ui.node;

public class O {
    public F a;
    public Coordinator coordinator;

    public Coordinator a() {
        return coordinator;
    }

    public static class Coordinator extends androidx.compose.ui.layout.X {
        public Lookahead k_2;
    }

    public static class Lookahead {
        public Object h_2;
    }
}
