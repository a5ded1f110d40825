package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseApiListener;

/** CheckoutPro's listener of the card-bin lookup call (R8 name x), working as the generic one, l. */
public final class x extends l {
    /**
     * Inherits l unchanged: a null response is reported to apiListener as an error.
     */
    public x(BaseApiListener apiListener) {
        super(apiListener);
    }
}
