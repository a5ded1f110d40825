package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseApiListener;

/** CheckoutPro's listener of the quick-pay options call (R8 name y), working as the generic one, l. */
public final class y extends l {
    /**
     * Inherits l unchanged: a stored response or an error for apiListener.
     */
    public y(BaseApiListener apiListener) {
        super(apiListener);
    }
}
