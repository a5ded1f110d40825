package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.wrapper.SamsungPayController;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide UPI SDK state: the merchant's listener, the options whose apps answered the
 * availability check, and the Samsung Pay controller once it is ready.
 */
public enum UpiSdkState {
    /**
     * The single constant gives one shared instance, created on first use.
     */
    SINGLETON;

    public PayUUPICallback cbListener;
    /**
     * Iterating needs a lock on the set itself, as Collections.synchronizedSet requires.
     */
    public final Set<String> paymentOptionsAvailable = Collections.synchronizedSet(new HashSet<String>());
    public SamsungPayController samsungPayController;
}
