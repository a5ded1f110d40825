package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseApiListener;

/** CheckoutPro's listener of the payment details call (R8 name d), working as the generic one, l. */
public final class d extends l {
    public d(BaseApiListener apiListener) {
        super(apiListener);
    }
}
