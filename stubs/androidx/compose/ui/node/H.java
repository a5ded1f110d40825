// Stand-in for compose-ui's LayoutNodeDrawScope (R8 name androidx.compose.ui.node.H): a() draws the content first.
package androidx.compose.ui.node;

public class H implements androidx.compose.ui.graphics.drawscope.d {
    public int contentDraws;
    public final java.util.List<Object[]> outlines = new java.util.ArrayList<>();

    public void a() {
        // Only counts calls here; Compose draws the rest of the node chain and the content.
        contentDraws++;
    }
}
