package com.payu.india.Tasks;

/**
 * The QuickPay request of the PayU India API (R8 name l); the listener hears the answer.
 */
public final class l extends com.payu.india.Tasks.base.d {

    public l(com.payu.india.Interfaces.b listener) {
        this.i = listener;
    }

    @Override
    protected String requestName() {
        return "QuickPay";
    }
}
