// Stand-in for a compose-animation lambda holder (R8 name androidx.compose.animation.t): mode 2 is Crossfade's
// graphicsLayer block, which sets the layer's alpha to the animated value.
package androidx.compose.animation;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class t extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final State<?> a;
    public final int b;

    public t(State<?> alpha, int mode) {
        super(1);
        this.a = alpha;
        this.b = mode;
    }

    @Override
    public Unit invoke(Object layerScope) {
        ((androidx.compose.ui.graphics.A) layerScope).setAlpha(((Number) a.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
