// Stand-in for compose-ui CacheDrawModifierNode (R8 name androidx.compose.ui.draw.b): p builds the cache.
package androidx.compose.ui.draw;

public class b {
    public kotlin.jvm.functions.Function1<c, Object> p;
}
