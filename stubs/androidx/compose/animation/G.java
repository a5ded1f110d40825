// Stand-in for a compose lambda holder (R8 name androidx.compose.animation.G): mode 3 gives the text magnifier's
// source centre from b (a Function0) for the density it gets; c is the size callback kept beside it.
package androidx.compose.animation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class G extends Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int a;
    public final Object b;
    public final Object c;

    public G(int mode, Object first, Object second) {
        super(1);
        this.a = mode;
        this.b = first;
        this.c = second;
    }

    @Override
    public Object invoke(Object density) {
        return ((Function0<?>) b).invoke();
    }
}
