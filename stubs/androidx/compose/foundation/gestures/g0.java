// Stand-in for Orientation (compose foundation gestures), R8 name g0.
package androidx.compose.foundation.gestures;

public enum g0 {
    Vertical,
    Horizontal
}
