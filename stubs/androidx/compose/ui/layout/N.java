// Stand-in for MeasureScope (compose ui layout), R8 name N: v is layout(width, height, alignmentLines, placementBlock).
package androidx.compose.ui.layout;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface N {
    MeasureResult v(int width, int height, Map<Object, Integer> alignmentLines, Function1<?, ?> placementBlock);
}
