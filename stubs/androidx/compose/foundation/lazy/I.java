// Stand-in for LazyListState (compose foundation), R8 name I; served only as an AAR. Only passed through here.
package androidx.compose.foundation.lazy;

public class I {
}
