// Stand-in for compose-ui Modifier.Node (R8 name androidx.compose.ui.m): c_2 its kind set, d_2 the
// aggregate kind set of its children, e_2 the next node, f_2 the next delegate.
package androidx.compose.ui;

public abstract class m {
    public int c_2;
    public int d_2;
    public m e_2;
    public m f_2;
}
