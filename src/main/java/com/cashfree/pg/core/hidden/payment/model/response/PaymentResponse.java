/*
 * Wraps a payment API response by filling the caller's model, in place, from its "data" object.
 */
package com.cashfree.pg.core.hidden.payment.model.response;

import com.cashfree.pg.core.hidden.network.response.ISerializable;

import org.json.JSONObject;

/**
 * A payment API response; its "data" object fills the model given.
 */
public final class PaymentResponse<T extends ISerializable> {

    private final T data;

    public PaymentResponse(JSONObject responseJSON, T data) {
        // optJSONObject gives null when "data" is missing or is not an object; the model then
        // parses an empty object, so fromJSONObject never receives null.
        JSONObject dataJSON = responseJSON.optJSONObject("data");
        data.fromJSONObject(dataJSON == null ? new JSONObject() : dataJSON);
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
