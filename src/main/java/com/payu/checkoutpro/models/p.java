package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseApiListener;

/** CheckoutPro's listener of the convenience fee call (R8 name p), working as the generic one, l. */
public final class p extends l {
    /**
     * Errors and responses are handled by l alone; this adds no behaviour for fees.
     */
    public p(BaseApiListener apiListener) {
        super(apiListener);
    }
}
