package com.payu.india.Tasks;

/**
 * Two PayU India API requests under one R8 name (f): mode 0 PaymentUrl, mode 1 Lookup; the
 * listener is set on i before b runs.
 */
public final class f extends com.payu.india.Tasks.base.d {

    public final int mode;

    public f(int mode) {
        this.mode = mode;
    }

    @Override
    protected String requestName() {
        return mode == 0 ? "PaymentUrl" : "Lookup";
    }
}
