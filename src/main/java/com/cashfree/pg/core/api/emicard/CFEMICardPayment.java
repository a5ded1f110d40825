/*
 * Wraps a validated CFEMICard and its session as a CFPayment whose method JSON is an "emi" object.
 * Unlike the plain card payment it has no saved-instrument branch and no save flag. Every field,
 * including the bank name and the tenure, is always sent.
 */
package com.cashfree.pg.core.api.emicard;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An EMI card payment of a session.
 */
public final class CFEMICardPayment extends CFPayment {

    private final CFEMICard card;

    private CFEMICardPayment(CFSession session, CFEMICard card) {
        super(session);
        this.card = card;
    }

    public CFEMICard getCard() {
        return card;
    }

    @Override
    public JSONObject getPaymentMethod() {
        JSONObject emiJson = new JSONObject();
        try {
            emiJson.put("channel", "link");
            emiJson.put("card_number", card.getCardNumber());
            emiJson.put("card_holder_name", card.getCardHolderName());
            emiJson.put("card_expiry_mm", card.getCardExpiryMonth());
            emiJson.put("card_expiry_yy", card.getCardExpiryYear());
            emiJson.put("card_cvv", card.getCVV());
            emiJson.put("card_bank_name", card.getBankName());
            // The tenure goes in as a JSON number, so 6 is sent as 6 rather than "6", while the
            // expiry fields stay strings.
            emiJson.put("emi_tenure", card.getEMITenure());
            return new JSONObject().put("emi", emiJson);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static final class CFEMICardPaymentBuilder {
        private CFSession session;
        private CFEMICard card;

        public CFEMICardPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFEMICardPaymentBuilder setCard(CFEMICard card) {
            this.card = card;
            return this;
        }

        /**
         * Only presence is checked here, because the card's own fields were already validated by
         * CFEMICardBuilder.build.
         */
        public CFEMICardPayment build() throws CFInvalidArgumentException {
            if (session == null) {
                throw new CFInvalidArgumentException("session is missing");
            }
            if (card == null) {
                throw new CFInvalidArgumentException("card is missing");
            }
            return new CFEMICardPayment(session, card);
        }
    }
}
