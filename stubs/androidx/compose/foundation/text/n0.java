// Stand-in for compose foundation's TextFieldDelegate helpers (R8 name androidx.compose.foundation.text.n0): b is
// computeSizeForDefaultText, the size of ten 'H' on one line, packed width << 32 | height.
package androidx.compose.foundation.text;

import android.graphics.Paint;

public final class n0 {
    private n0() {
    }

    public static long b(androidx.compose.ui.text.z style, androidx.compose.ui.unit.b density,
            androidx.compose.ui.text.font.i fontFamilyResolver) {
        // Ignores style, density and font resolver, unlike Compose, which measures with them.
        Paint paint = new Paint();
        int width = (int) Math.ceil(paint.measureText("HHHHHHHHHH"));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent);
        return ((long) width << 32) | (height & 0xffffffffL);
    }
}
