// Stand-in for RowScope (compose foundation), R8 name h0; served only as an AAR. Only passed through here.
package androidx.compose.foundation.layout;

public interface h0 {
}
