package com.payu.india.Tasks;

/**
 * The ConvenienceFee request of the PayU India API (R8 name e); the listener hears the answer.
 */
public final class e extends com.payu.india.Tasks.base.d {

    public e(com.payu.india.Interfaces.b listener) {
        this.i = listener;
    }

    @Override
    protected String requestName() {
        return "ConvenienceFee";
    }
}
