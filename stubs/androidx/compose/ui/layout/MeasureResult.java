// Stand-in for compose ui's MeasureResult: the measured size and the block that places the children.
package androidx.compose.ui.layout;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class MeasureResult {
    public final int width;
    public final int height;
    public final Map<Object, Integer> alignmentLines;
    public final Function1<?, ?> placementBlock;

    public MeasureResult(int width, int height, Map<Object, Integer> alignmentLines, Function1<?, ?> placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
    }
}
