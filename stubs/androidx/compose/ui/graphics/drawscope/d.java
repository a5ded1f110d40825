// Stand-in for DrawScope (compose ui graphics), R8 name d; served only as an AAR. Only passed through here.
package androidx.compose.ui.graphics.drawscope;

public interface d {

    /** drawOutline: the outline drawn with brush-or-color b/c, alpha, style and blend mode, recorded on the scope. */
    static void H(d scope, Object outline, long colorOrOffset, long size, float alpha, e style, int blendMode) {
        // Draws nothing, unlike Compose; it only records the call.
        if (scope instanceof androidx.compose.ui.node.H) {
            ((androidx.compose.ui.node.H) scope).outlines.add(new Object[] {outline, colorOrOffset, size, alpha, style, blendMode});
        }
    }
}
