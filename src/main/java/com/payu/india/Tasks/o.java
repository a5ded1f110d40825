package com.payu.india.Tasks;

/**
 * The ValidateOffer request of the PayU India API (R8 name o); the listener hears the answer.
 */
public final class o extends com.payu.india.Tasks.base.d {

    public o(com.payu.india.Interfaces.b listener) {
        this.i = listener;
    }

    @Override
    protected String requestName() {
        return "ValidateOffer";
    }
}
