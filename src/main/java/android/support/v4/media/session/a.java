package android.support.v4.media.session;

import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;

/**
 * OTP Assist's process-wide state (R8 moved it here): a_3 the merchant's callback, b_2 the
 * payment's config.
 */
public final class a {
    /**
     * Both are static, so every later reader sees one payment's callback and config until they are
     * replaced.
     */
    public static PayUOtpAssistCallback a_3;
    public static PayUOtpAssistConfig b_2;

    /**
     * A compose Rect from a packed Offset (top-left) and a packed Size (R8 moved this helper here).
     */
    public static androidx.compose.ui.geometry.d a(long offset, long size) {
        // The high 32 bits hold x or width, the low 32 y or height: offset (10,20) with size (5,7)
        // gives 10, 20, 15, 27.
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new androidx.compose.ui.geometry.d(left, top,
                left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
}
