/*
 * Serves the checkout activity both as a close-request listener and as a network check. With type
 * 1, a close request only hides the loader on the UI thread. With any other type it is treated as
 * a back press: a cfevent_checkout_close event is logged and a cancelled response is passed to
 * handleCheckoutError.
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.network.NetworkClient;
import com.cashfree.pg.ui.hidden.checkout.subview.CloseRequestListener;

public final class CheckoutCloseListener implements NetworkClient, CloseRequestListener {
    public final int type;
    public final CashfreeNativeCheckoutActivity activity;

    public CheckoutCloseListener(CashfreeNativeCheckoutActivity activity, int internetConnectivitySelector) {
        this.type = internetConnectivitySelector;
        this.activity = activity;
    }

    @Override
    public void onCloseRequested() {
        int i = this.type;
        CashfreeNativeCheckoutActivity c = this.activity;
        switch (i) {
            case 1:
                // LoaderTask action 0 sets the loader view to GONE; no event or result is produced
                // here.
                c.runOnUiThread(new LoaderTask(c, 0));
                return;
            default:
                UserEvents userEvents = UserEvents.cfevent_checkout_close;
                AnalyticsParams analyticsParams = new AnalyticsParams();
                analyticsParams.put("channel", "back_clicked");
                analyticsParams.put("platform", "android");
                AnalyticsUtil.addEvent(userEvents, analyticsParams);
                c.handleCheckoutError(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()));
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return com.bumptech.glide.d.v(this.activity.getApplicationContext());
    }
}
