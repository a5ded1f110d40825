/*
 * Routes checkout outcome events to the checkout callback and then resets per-checkout state.
 * handleEvent posts a PaymentResultTask to the UI thread for onVerify (type 0) and onFailure (type
 * 1), but only while the weakly held callback is still alive; other event types reach no callback.
 * Every event then clears the payment service's UI flags and, with analytics enabled, deactivates
 * the shared analytics session.
 */
package com.cashfree.pg.ui.hidden.channel;

import androidx.activity.n;

import com.cashfree.pg.base.EventPublisher;
import com.cashfree.pg.cf_analytics.AnalyticsManager;
import com.cashfree.pg.cf_analytics.AnalyticsSession;
import com.cashfree.pg.cf_analytics.AnalyticsSessionHolder;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.CFPaymentService;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CheckoutEventHandler extends EventPublisher {
    /**
     * CheckoutTask and VerifyEventPublisher read this without a null check, so it must be assigned
     * before they run.
     */
    public static CheckoutEventHandler instance;
    public CheckoutEvent pendingEvent;
    public WeakReference callbackRef;

    public CheckoutEventHandler(ExecutorService executorService) {
        super(executorService);
    }

    public final void handleEvent(CheckoutEvent event) {
        switch (event.type) {
            case onVerify:
                if (this.callbackRef != null && this.callbackRef.get() != null) {
                    // Cleared only when the event is actually handed to a live callback; otherwise
                    // any pending event is left as it was.
                    this.pendingEvent = null;
                    ThreadUtil.runOnUIThread(new PaymentResultTask(this, event, 0));
                }
                break;
            case onFailure:
                if (this.callbackRef != null && this.callbackRef.get() != null) {
                    this.pendingEvent = null;
                    ThreadUtil.runOnUIThread(new PaymentResultTask(this, event, 1));
                }
                break;
            default:
                break;
        }
        CFPaymentService.getInstance().setFromUI(false);
        CFPaymentService.getInstance().setSeamlessUI(false);
        if (AnalyticsManager.instance.enabled) {
            AnalyticsSession session = AnalyticsSessionHolder.session;
            session.active = false;
            session.data = null;
        }
        AnalyticsManager analyticsManager = AnalyticsManager.instance;
        if (analyticsManager.enabled) {
            Executors.newSingleThreadExecutor().execute(new n(analyticsManager, 22));
        }
    }


    @Override
    public final Object transformResponse(Object obj) {
        return (CheckoutEvent) obj;
    }
}
