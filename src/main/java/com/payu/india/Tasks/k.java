package com.payu.india.Tasks;

/**
 * The SavedQuickPay request of the PayU India API (R8 name k); the listener hears the answer.
 */
public final class k extends com.payu.india.Tasks.base.d {

    public k(com.payu.india.Interfaces.b listener) {
        this.i = listener;
    }

    @Override
    protected String requestName() {
        return "SavedQuickPay";
    }
}
