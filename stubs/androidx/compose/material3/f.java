// Stand-in for compose material3's MaterialThemeKt (R8 name androidx.compose.material3.f): a is MaterialTheme, which
// records the theme it was given and runs the content under it.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import java.util.ArrayList;
import java.util.List;

public final class f {
    public static final List<Object[]> themes = new ArrayList<>();

    private f() {
    }

    public static void a(a colorScheme, h shapes, k typography, ComposableLambda content, Composer composer, int changed) {
        themes.add(new Object[] {colorScheme, shapes, typography});
        content.invoke(composer, 0);
    }
}
