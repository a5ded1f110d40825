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

    /**
     * Starts the native checkout for the payment's order: its session and the merchant's theme are
     * kept for the checkout screen, which the result then reaches the registered callback from; its
     * analytics and crash reporting start.
     */
    public static void doPayment(Context context, CFDropCheckoutPayment payment, com.cashfree.pg.core.api.CFTheme theme) {
        com.cashfree.pg.core.api.persistence.CFPersistence.getInstance().setSession(payment.getCfSession(), theme);
        com.cashfree.pg.cf_analytics.AnalyticsManager.instance.start(context, payment.getCfSession());
        android.content.Intent intent = new android.content.Intent(context,
                com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isNetworkAvailable(Context context) {
        return com.bumptech.glide.d.v(context);
    }
}
