// Stand-in for PaddingValues (compose foundation layout), R8 name androidx.compose.foundation.layout.q0.
package androidx.compose.foundation.layout;

public interface q0 {
}
