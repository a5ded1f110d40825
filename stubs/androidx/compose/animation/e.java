// Stand-in for a compose-animation/foundation lambda holder (R8 name androidx.compose.animation.e). Mode 0 is a
// placement block that places b (a Placeable) at the origin; mode 8 is the scroll container's semantics block,
// which needs the receiver to be a SemanticsPropertyReceiver.
package androidx.compose.animation;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class e extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final int a;
    public final Object b;
    public final Object c;

    public e(int mode, Object first, Object second) {
        super(1);
        this.a = mode;
        this.b = first;
        this.c = second;
    }

    @Override
    public Unit invoke(Object receiver) {
        if (a == 0) {
            androidx.compose.ui.layout.W.i((androidx.compose.ui.layout.X) b, 0, 0, null);
        } else {
            androidx.compose.ui.semantics.v semantics = (androidx.compose.ui.semantics.v) receiver;
        }
        return Unit.INSTANCE;
    }
}
