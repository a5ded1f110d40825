package androidx.fragment.app;

import android.util.Log;

import com.cashfree.pg.base.logger.Logger;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.util.CBUtil;

/**
 * Static helpers of the SDKs (R8 moved them here).
 */
public final class y {

    private y() {
    }

    /** A map holding one entry (kotlin's hashMapOf(key to value)). */
    public static java.util.HashMap<String, String> l(String key, String value) {
        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Logs an exception through a Cashfree logger under tag, its message appended to prefix.
     */
    public static void v(Exception e, StringBuilder prefix, Logger logger, String tag) {
        // This changes the caller's builder, and a null message appends "null". Only the text is
        // logged, not the stack trace.
        prefix.append(e.getMessage());
        logger.logError(tag, prefix.toString());
    }

    /**
     * The value of key in the Custom Browser's post data ("" when absent).
     */
    public static String f(CustomBrowserConfig config, CBUtil cbUtil, String key) {
        return cbUtil.getDataFromPostData(config.getPayuPostData(), key);
    }

    /**
     * Logs an exception under tag, its message appended to prefix.
     */
    public static void x(Exception e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        // The throwable is not passed to Log.e, so logcat gets no stack trace.
        Log.e(tag, prefix.toString());
    }

    /**
     * Rejects a React Native Stripe promise with the error type and message.
     */
    public static void t(com.reactnativestripesdk.utils.d type, String message, com.facebook.react.bridge.d promise) {
        // The error is built from the type's string form and the message.
        promise.a(com.reactnativestripesdk.utils.e.e(type.toString(), message));
    }
}
