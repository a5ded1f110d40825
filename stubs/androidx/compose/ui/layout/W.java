// Stand-in for androidx.compose.ui.layout.Placeable.PlacementScope (R8 name W): i places a placeable with a layer.
package androidx.compose.ui.layout;

public abstract class W {
    public static void i(X placeable, int x, int y, androidx.activity.compose.g layerBlock) {
        placeable.placedX = x;
        placeable.placedY = y;
        placeable.layerBlock = layerBlock;
    }
}
