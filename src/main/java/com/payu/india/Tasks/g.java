package com.payu.india.Tasks;

/**
 * Two PayU India API requests under one R8 name (g): mode 0 FetchOffer, mode 1 PaymentDetails; the
 * listener is set on i before b runs.
 */
public final class g extends com.payu.india.Tasks.base.d {

    public final int mode;

    public g(int mode) {
        this.mode = mode;
    }

    @Override
    protected String requestName() {
        return mode == 0 ? "FetchOffer" : "PaymentDetails";
    }
}
