/*
 * Builds the UPI collect request body, with channel "collect" and the payer's VPA under "upi"; the
 * VPA is sent as given and is not checked here.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UPI collect: the server sends a collect request to the payer's VPA.
 */
public final class SubsUpiCollectPaymentRequest implements PaymentRequestObject {

    private final String upiId;

    public SubsUpiCollectPaymentRequest(String upiId) {
        this.upiId = upiId;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject upi = new JSONObject();
        try {
            upi.put("channel", "collect");
            // A null upiId leaves the upi_id key out, because org.json drops null values.
            upi.put("upi_id", upiId);
            return new JSONObject().put("upi", upi);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
