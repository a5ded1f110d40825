// Stand-in for androidx.compose.ui.layout.Placeable (R8 name X): where it was placed and with which layer block.
package androidx.compose.ui.layout;

public class X {
    public int placedX;
    public int placedY;
    public Object layerBlock;
}
