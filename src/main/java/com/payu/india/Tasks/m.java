package com.payu.india.Tasks;

/**
 * The QuickPayStatus request of the PayU India API (R8 name m); the listener hears the answer.
 */
public final class m extends com.payu.india.Tasks.base.d {

    public m(com.payu.india.Interfaces.b listener) {
        this.i = listener;
    }

    @Override
    protected String requestName() {
        return "QuickPayStatus";
    }
}
