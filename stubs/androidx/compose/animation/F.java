// Stand-in for a compose lambda holder (R8 name androidx.compose.animation.F): the placement block that places its
// Placeable at the origin.
package androidx.compose.animation;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class F extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final androidx.compose.ui.layout.X placeable;
    public final int mode;

    public F(androidx.compose.ui.layout.X placeable, int mode) {
        super(1);
        this.placeable = placeable;
        this.mode = mode;
    }

    @Override
    public Unit invoke(Object placementScope) {
        androidx.compose.ui.layout.W.i(placeable, 0, 0, null);
        return Unit.INSTANCE;
    }
}
