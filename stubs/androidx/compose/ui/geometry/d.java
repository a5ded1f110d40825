// Stand-in for compose-ui-geometry Rect (R8 name androidx.compose.ui.geometry.d).
package androidx.compose.ui.geometry;

/**
 * Holds the edges only; Compose's Rect also derives width and height.
 */
public final class d {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public d(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
