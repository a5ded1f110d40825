// Stand-in for an obfuscated composable R8 placed at kotlin.math.a (b: a button of onClick, modifier, a PayU style
// holder and content), which here records what it was given.
package kotlin.math;

import java.util.ArrayList;
import java.util.List;

public final class a {
    public static final List<Object[]> calls = new ArrayList<>();

    private a() {
    }

    public static void b(kotlin.jvm.functions.Function0<?> onClick, androidx.compose.ui.n modifier, com.payu.india.Payu.b style,
            kotlin.jvm.functions.Function2<Object, Object, Object> content, androidx.compose.runtime.Composer composer, int changed) {
        calls.add(new Object[] {onClick, modifier, style, content, changed});
    }
}
