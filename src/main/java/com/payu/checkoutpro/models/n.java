package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseApiListener;

/** CheckoutPro's listener of the offer validation call (R8 name n), working as the generic one, l. */
public final class n extends l {
    /**
     * A failure reaches apiListener through l, with nothing added for offer validation.
     */
    public n(BaseApiListener apiListener) {
        super(apiListener);
    }
}
