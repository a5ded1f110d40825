/*
 * Parses the vault's JSON array of saved cards into immutable objects. Each element becomes a
 * SavedCards, and its instrument_meta becomes an InstrumentMeta. A missing string reads as null
 * rather than as a default text.
 */
package com.cashfree.pg.core.api.card.vault;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The customer's cards saved in the Cashfree card vault: for each card its instrument id, the
 * masked number shown, and the meta with the issuing bank and card network.
 */
public final class SavedCardsResponse {
    private final SavedCards[] savedCards;

    public SavedCardsResponse(JSONArray cardsJSON) {
        // Index i of the result matches index i of the array, and each element is expected to be a
        // JSON object, since optJSONObject returns null for anything else.
        savedCards = new SavedCards[cardsJSON.length()];
        for (int i = 0; i < cardsJSON.length(); i++) {
            savedCards[i] = new SavedCards(cardsJSON.optJSONObject(i));
        }
    }

    public SavedCards[] getSavedCards() {
        return savedCards;
    }

    public static final class SavedCards {
        private final String instrumentID;
        private final String instrumentDisplay;
        private final InstrumentMeta instrumentMeta;

        public SavedCards(JSONObject cardJSON) {
            // The null fallback makes an absent key yield null, so callers must null-check the
            // getters.
            instrumentID = cardJSON.optString("instrument_id", null);
            instrumentDisplay = cardJSON.optString("instrument_display", null);
            JSONObject meta = cardJSON.optJSONObject("instrument_meta");
            // A missing or non-object meta is replaced by an empty object, so getInstrumentMeta
            // never returns null, though both of its getters then return null.
            instrumentMeta = new InstrumentMeta(meta == null ? new JSONObject() : meta);
        }

        public String getInstrumentID() {
            return instrumentID;
        }

        public String getInstrumentDisplay() {
            return instrumentDisplay;
        }

        public InstrumentMeta getInstrumentMeta() {
            return instrumentMeta;
        }
    }

    public static final class InstrumentMeta {
        private final String cardBankName;
        private final String cardNetwork;

        InstrumentMeta(JSONObject metaJSON) {
            cardBankName = metaJSON.optString("card_bank_name", null);
            cardNetwork = metaJSON.optString("card_network", null);
        }

        public String getCardBankName() {
            return cardBankName;
        }

        public String getCardNetwork() {
            return cardNetwork;
        }
    }
}
