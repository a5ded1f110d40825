// Stand-in for compose-animation's Slide (R8 name androidx.compose.animation.t0): a its animation spec, b the
// offset for a size.
package androidx.compose.animation;

import kotlin.jvm.functions.Function1;

public final class t0 {
    public final androidx.compose.animation.core.E a;
    public final Function1<Object, Object> b;

    public t0(androidx.compose.animation.core.E animationSpec, Function1<Object, Object> slideOffset) {
        this.a = animationSpec;
        this.b = slideOffset;
    }
}
