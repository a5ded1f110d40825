// Stand-in for compose ui's layout helpers (R8 name androidx.compose.ui.layout.v): i is Modifier.layout(measure), k is
// materializerOf(modifier).
package androidx.compose.ui.layout;

import androidx.compose.runtime.Composer;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class v {
    private v() {
    }

    public static androidx.compose.ui.n i(androidx.compose.ui.n modifier, Function3<?, ?, ?, ?> measure) {
        return modifier.h(new LayoutElement(measure));
    }

    /**
     * materializerOf(modifier): the block run on a new node's updater that sets the modifier on the node when it is
     * new or has changed (the composer is the one the block is invoked with).
     */
    public static Function3<Object, Object, Object, Unit> k(androidx.compose.ui.n modifier) {
        return (updater, composer, changed) -> {
            Composer current = (Composer) composer;
            current.startReplaceableGroup(509942095);
            if (current.getInserting() || !Objects.equals(current.rememberedValue(), modifier)) {
                current.updateRememberedValue(modifier);
                current.apply(modifier, androidx.compose.ui.node.j.d);
            }
            current.endReplaceableGroup();
            return Unit.INSTANCE;
        };
    }
}
