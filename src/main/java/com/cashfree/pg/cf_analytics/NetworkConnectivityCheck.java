/*
 * Answers whether the network is connected, choosing the check by type. Type 1 uses
 * CFNativePaymentService.isNetworkAvailable, type 0 calls com.bumptech.glide.d.v with the context
 * as given, and every other type calls it with the application context.
 */
package com.cashfree.pg.cf_analytics;

import android.content.Context;

import com.cashfree.pg.network.NetworkClient;
import com.cashfree.pg.ui.api.CFNativePaymentService;

public final class NetworkConnectivityCheck implements NetworkClient {
    public final int type;
    public final Context context;

    public NetworkConnectivityCheck(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final boolean isNetworkConnected() {
        switch (this.type) {
            case 0:
                return com.bumptech.glide.d.v(this.context);
            case 1:
                return CFNativePaymentService.isNetworkAvailable(this.context);
            case 2:
                return com.bumptech.glide.d.v(this.context.getApplicationContext());
            default:
                return com.bumptech.glide.d.v(this.context.getApplicationContext());
        }
    }
}
