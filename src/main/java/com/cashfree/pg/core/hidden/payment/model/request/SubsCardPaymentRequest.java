/*
 * Builds the request body for a card payment by nesting the typed card fields under a "card" key
 * with channel "link". Values are sent exactly as given, with no formatting or checks here.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Card: number, holder, expiry and CVV as the payer typed them.
 */
public final class SubsCardPaymentRequest implements PaymentRequestObject {

    private final String cardNumber;
    private final String cardHolderName;
    private final String expiryMonth;
    private final String expiryYear;
    private final String cvv;

    public SubsCardPaymentRequest(String cardNumber, String cardHolderName, String expiryMonth, String expiryYear, String cvv) {
        this.cardNumber = cardNumber;
        this.cardHolderName = cardHolderName;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject card = new JSONObject();
        try {
            card.put("channel", "link");
            // With org.json, putting a null value removes the key instead of writing JSON null, so
            // a null field is left out of the body.
            card.put("card_number", cardNumber);
            card.put("card_holder_name", cardHolderName);
            card.put("card_expiry_mm", expiryMonth);
            card.put("card_expiry_yy", expiryYear);
            card.put("card_cvv", cvv);
            return new JSONObject().put("card", card);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
