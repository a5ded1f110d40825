package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UPI intent: the server answers with a upi:// link for the app to open.
 */
public final class SubsUpiIntentPaymentRequest implements PaymentRequestObject {

    private final CFSubsUpi cfSubsUpi;

    public SubsUpiIntentPaymentRequest(CFSubsUpi cfSubsUpi) {
        this.cfSubsUpi = cfSubsUpi;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject upi = new JSONObject();
        try {
            // The body is always {"upi":{"channel":"link"}}, with no other fields.
            upi.put("channel", "link");
            return new JSONObject().put("upi", upi);
        } catch (JSONException e) {
            // A put failure yields {} instead of an exception.
            return new JSONObject();
        }
    }
}
