// Stand-in for compose-animation's CrossfadeKt (R8 name androidx.compose.animation.H): h is the Crossfade composable,
// which here records what it was given.
package androidx.compose.animation;

import java.util.ArrayList;
import java.util.List;

public final class H {
    public static final List<Object[]> calls = new ArrayList<>();

    private H() {
    }

    public static void h(androidx.compose.animation.core.s0 transition, androidx.compose.ui.n modifier, androidx.compose.animation.core.E animationSpec,
            kotlin.jvm.functions.Function1 contentKey, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed) {
        calls.add(new Object[] {transition, modifier, animationSpec, contentKey, content, composer, changed});
    }
}
