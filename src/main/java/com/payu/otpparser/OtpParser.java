package com.payu.otpparser;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * PayU's OTP parser for one activity: getInstance gives the parser bound to that activity, making a new one when
 * none is bound or the bound one belongs to another activity; lifeCycleOnDestroy releases it, so the next
 * getInstance starts afresh.
 */
public final class OtpParser {
    private static OtpParser instance;

    /**
     * Weak, so a parser held in the static field does not keep a finished activity alive.
     */
    private final WeakReference<Activity> activity;

    private OtpParser(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static synchronized OtpParser getInstance(Activity activity) {
        // Compared by identity; once the activity is collected, get() is null and the next caller
        // gets a new parser.
        if (instance == null || instance.activity.get() != activity) {
            instance = new OtpParser(activity);
        }
        return instance;
    }

    public void lifeCycleOnDestroy() {
        // Same lock as getInstance. Only this parser is unbound, so destroying an older one leaves
        // a newer binding in place.
        synchronized (OtpParser.class) {
            if (instance == this) {
                instance = null;
            }
        }
        activity.clear();
    }
}
