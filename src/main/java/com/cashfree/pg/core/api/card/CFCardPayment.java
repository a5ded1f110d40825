/*
 * Turns a session and a card into the card payment-method JSON that this CFPayment supplies.
 * CFCardPaymentBuilder checks that both are present before the private constructor runs.
 * getPaymentMethod sends a saved card by its instrument id alone, or a new card by its number,
 * holder and expiry. It always adds the CVV, and asks for the card to be saved only when the
 * builder's flag was set.
 */
package com.cashfree.pg.core.api.card;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A card payment of a session; the card can be saved for later payments.
 */
public final class CFCardPayment extends CFPayment {

    private final CFCard card;
    private final boolean saveCardDetail;

    private CFCardPayment(CFSession session, CFCard card, boolean saveCardDetail) {
        super(session);
        this.card = card;
        this.saveCardDetail = saveCardDetail;
    }

    public CFCard getCard() {
        return card;
    }

    @Override
    public JSONObject getPaymentMethod() {
        JSONObject cardJson = new JSONObject();
        try {
            cardJson.put("channel", "link");
            // A non-empty instrument id wins, so for a saved card the number, holder and expiry
            // are left out even if the card holds them.
            if (card.getInstrumentId() != null && !card.getInstrumentId().isEmpty()) {
                cardJson.put("instrument_id", card.getInstrumentId());
            } else {
                cardJson.put("card_number", card.getCardNumber());
                cardJson.put("card_holder_name", card.getCardHolderName());
                cardJson.put("card_expiry_mm", card.getCardExpiryMonth());
                cardJson.put("card_expiry_yy", card.getCardExpiryYear());
            }
            // The CVV is added on both branches, so a payment with a saved card still carries it.
            cardJson.put("card_cvv", card.getCVV());
            if (saveCardDetail) {
                cardJson.put("save_instrument", true);
            }
            return new JSONObject().put("card", cardJson);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static final class CFCardPaymentBuilder {
        private CFSession session;
        private CFCard card;
        private boolean saveCardDetail;

        public CFCardPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFCardPaymentBuilder setCard(CFCard card) {
            this.card = card;
            return this;
        }

        public CFCardPaymentBuilder setSaveCardDetail(boolean saveCardDetail) {
            this.saveCardDetail = saveCardDetail;
            return this;
        }

        /**
         * saveCardDetail stays false unless setSaveCardDetail is called, and the card's own fields
         * are not checked here.
         */
        public CFCardPayment build() throws CFInvalidArgumentException {
            if (session == null) {
                throw new CFInvalidArgumentException("session is missing");
            }
            if (card == null) {
                throw new CFInvalidArgumentException("card is missing");
            }
            return new CFCardPayment(session, card, saveCardDetail);
        }
    }
}
