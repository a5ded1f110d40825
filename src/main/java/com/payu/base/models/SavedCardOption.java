package com.payu.base.models;

/** A card saved with PayU: paid with by its token, shown by its alias. */
public class SavedCardOption extends CardOption {
    /**
     * Set from the saved option's "token". deleteSavedOption sends it first, before falling back
     * to the token kept in otherParams.
     */
    private String cardToken;
    private String cardAlias;
    private String lookupId;
    // The network token of the card ("" when it has none).
    private String networkToken = "";

    public String getNetworkToken() {
        return networkToken;
    }

    public void setNetworkToken(String networkToken) {
        this.networkToken = networkToken;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getCardAlias() {
        return cardAlias;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public String getLookupId() {
        return lookupId;
    }

    public void setLookupId(String lookupId) {
        this.lookupId = lookupId;
    }
}
