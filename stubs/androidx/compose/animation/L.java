// Stand-in for compose-animation's ChangeSize (R8 name androidx.compose.animation.L): a its animation spec, b the
// alignment, c the size for a full size.
package androidx.compose.animation;

import kotlin.jvm.functions.Function1;

public final class L {
    public final androidx.compose.animation.core.E a;
    public final androidx.compose.ui.c b;
    public final Function1<Object, Object> c;

    public L(androidx.compose.animation.core.E animationSpec, androidx.compose.ui.c alignment, Function1<Object, Object> size) {
        this.a = animationSpec;
        this.b = alignment;
        this.c = size;
    }
}
