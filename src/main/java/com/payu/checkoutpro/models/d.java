package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseApiListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * CheckoutPro's listener of the payment details call (R8 name d), working as the generic one, l;
 * the response goes on to the layer that asked (onResponse).
 */
public final class d extends l {
    private final Function1<String, Unit> onResponse;

    public d(BaseApiListener apiListener, Function1<String, Unit> onResponse) {
        super(apiListener);
        this.onResponse = onResponse;
    }

    @Override
    public void a(String requestName, String response) {
        // The base call runs first, so a failure reaches apiListener and onResponse is skipped.
        super.a(requestName, response);
        // onResponse only ever sees a non-null response.
        if (response != null) {
            onResponse.invoke(response);
        }
    }
}
