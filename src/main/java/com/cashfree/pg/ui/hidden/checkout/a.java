package com.cashfree.pg.ui.hidden.checkout;

import android.view.View;

// Runs once the merchant logo has settled (loaded or replaced); tag 1 shows the header.
public final class a {
    public final CashfreeNativeCheckoutActivity b;
    public final int c;

    public a(CashfreeNativeCheckoutActivity activity, int tag) {
        this.b = activity;
        this.c = tag;
    }

    public final void a() {
        // Only tag 1 reveals the header; any other tag does nothing.
        if (c == 1) {
            b.headerView.a.setVisibility(View.VISIBLE);
        }
    }
}
