package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseApiListener;

/** CheckoutPro's listener of the payment URL call (R8 name s), working as the generic one, l. */
public final class s extends l {
    /**
     * Handled entirely by l: a null response becomes an error for apiListener.
     */
    public s(BaseApiListener apiListener) {
        super(apiListener);
    }
}
