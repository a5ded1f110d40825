// Stand-in for compose ui's GraphicsLayerModifierKt (R8 name androidx.compose.ui.graphics.z): o is
// Modifier.graphicsLayer(block).
package androidx.compose.ui.graphics;

import kotlin.jvm.functions.Function1;

public final class z {
    private z() {
    }

    public static androidx.compose.ui.n o(androidx.compose.ui.n modifier, Function1<Object, ?> block) {
        return modifier.h(new BlockGraphicsLayerElement(block));
    }

    /** The modifier graphicsLayer adds: block sets the layer's properties. */
    public static final class BlockGraphicsLayerElement implements androidx.compose.ui.n {
        public final Function1<Object, ?> block;

        BlockGraphicsLayerElement(Function1<Object, ?> block) {
            this.block = block;
        }
    }
}
