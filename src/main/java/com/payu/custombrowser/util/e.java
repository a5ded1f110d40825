package com.payu.custombrowser.util;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

/**
 * Quick-options helper R8 moved here: c fills a list with the quick-pay modes the CheckoutPro
 * session already holds (none when it holds none).
 */
public final class e {

    private e() {
    }

    public static void c(ArrayList<PaymentMode> list) {
        // The held modes are appended; the caller's existing entries stay. A null holder adds
        // nothing.
        ArrayList<PaymentMode> held = com.payu.checkoutpro.utils.k.d_2;
        if (held != null) {
            list.addAll(held);
        }
    }
}
