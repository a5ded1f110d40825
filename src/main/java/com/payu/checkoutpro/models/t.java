package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseApiListener;

/** CheckoutPro's listener of the offers call (R8 name t), working as the generic one, l. */
public final class t extends l {
    /**
     * Handled entirely by l: a kept response or an error for apiListener.
     */
    public t(BaseApiListener apiListener) {
        super(apiListener);
    }
}
