// Stand-in for androidx.compose.ui.layout.Placeable (R8 name X): where it was placed and with which layer block.
package androidx.compose.ui.layout;

public class X {
    /** The measured width (a_3) and height (b_2). */
    public int a_3;
    public int b_2;
    public int placedX;
    public int placedY;
    public Object layerBlock;
}
