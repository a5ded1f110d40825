// Stand-in for androidx.compose.ui.layout.Placeable.PlacementScope (R8 name W): i places a placeable with a layer.
package androidx.compose.ui.layout;

public abstract class W {
    public static void i(X placeable, int x, int y, androidx.activity.compose.g layerBlock) {
        placeable.placedX = x;
        placeable.placedY = y;
        placeable.layerBlock = layerBlock;
    }

    /** Places a placeable at a packed position (x high, y low) with a z-index. */
    public static void e(X placeable, long position, float zIndex) {
        // zIndex is ignored in this stub; Compose uses it to order drawing among siblings.
        placeable.placedX = (int) (position >> 32);
        placeable.placedY = (int) position;
        placeable.layerBlock = null;
    }

    /** Places a placeable at a packed position with a z-index and a layer block. */
    public static void k(X placeable, long position, float zIndex, Object layerBlock) {
        placeable.placedX = (int) (position >> 32);
        placeable.placedY = (int) position;
        placeable.layerBlock = layerBlock;
    }
}
