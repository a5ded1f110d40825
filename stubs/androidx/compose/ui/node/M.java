// Stand-in for compose-ui's placement callbacks (R8 name androidx.compose.ui.node.M): A the layer block,
// B_2 the position, C the z-index.
package androidx.compose.ui.node;

public class M {
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> A;
    public long B_2;
    public float C;
}
