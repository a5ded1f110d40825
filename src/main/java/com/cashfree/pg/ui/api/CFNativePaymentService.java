package com.cashfree.pg.ui.api;

import android.content.Context;

import com.cashfree.pg.base.EventSubscriber;
import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.ui.hidden.channel.CheckoutEvent;
import com.cashfree.pg.ui.hidden.channel.CheckoutEventHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;

/**
 * The merchant's entry to the native checkout: where its result callback is registered, and the
 * connectivity check the checkout screens use.
 */
public final class CFNativePaymentService {

    private CFNativePaymentService() {
    }

    /**
     * Makes the checkout results reach the callback: the first call creates the process-wide
     * CheckoutEventHandler and subscribes it to its own events; each call replaces the (weakly
     * held) callback, which also hears of payments the server refuses.
     */
    public static synchronized void setCheckoutCallback(CFCheckoutResponseCallback callback) {
        if (CheckoutEventHandler.instance == null) {
            CheckoutEventHandler handler = new CheckoutEventHandler(Executors.newSingleThreadExecutor());
            handler.subscribe((EventSubscriber) event -> handler.handleEvent((CheckoutEvent) event));
            CheckoutEventHandler.instance = handler;
        }
        CheckoutEventHandler.instance.callbackRef = new WeakReference<>(callback);
        CFCorePaymentGatewayService.getInstance().setCheckoutCallback(callback);
    }

    public static boolean isNetworkAvailable(Context context) {
        return com.bumptech.glide.d.v(context);
    }
}
