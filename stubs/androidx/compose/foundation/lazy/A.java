// Stand-in for LazyListScope (compose foundation), R8 name A; served only as an AAR. Only passed through here.
package androidx.compose.foundation.lazy;

public interface A {
}
