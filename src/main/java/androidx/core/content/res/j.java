package androidx.core.content.res;

import com.payu.otpassist.listeners.PayUOtpAssistCallback;

/**
 * OTP-assist error delivered on the main thread (R8 moved it here): the merchant's onError gets
 * the code and message.
 */
public final class j implements Runnable {
    public final int code;
    public final String message;

    public j(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // The callback is read at run time, so a cleared one drops the error; the code goes as
        // text, 1002 as "1002".
        PayUOtpAssistCallback callback = android.support.v4.media.session.a.a_3;
        if (callback != null) {
            callback.onError(String.valueOf(code), message);
        }
    }
}
