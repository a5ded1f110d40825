package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseApiListener;

/** CheckoutPro's listener of the BIN details call (R8 name b), working as the generic one, l. */
public final class b extends l {
    /**
     * A failure reaches apiListener through l, which adds nothing specific to BIN details.
     */
    public b(BaseApiListener apiListener) {
        super(apiListener);
    }
}
