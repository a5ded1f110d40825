package com.payu.india.Tasks;

/**
 * The BinInfo request of the PayU India API (R8 name b); the listener hears the answer.
 */
public final class b extends com.payu.india.Tasks.base.d {

    public b(com.payu.india.Interfaces.b listener) {
        this.i = listener;
    }

    @Override
    protected String requestName() {
        return "BinInfo";
    }
}
