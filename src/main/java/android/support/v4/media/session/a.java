package android.support.v4.media.session;

import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;

/**
 * OTP Assist's process-wide state (R8 moved it here): a_3 the merchant's callback, b_2 the
 * payment's config.
 */
public final class a {
    public static PayUOtpAssistCallback a_3;
    public static PayUOtpAssistConfig b_2;
}
