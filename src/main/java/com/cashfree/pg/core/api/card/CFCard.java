/*
 * Describes the card a payment uses: either a new card, given by number and expiry, or a saved
 * card, given by its instrument id. The builder checks only the fields that decide which of the
 * two kinds it is; once built, a card cannot be changed.
 */
package com.cashfree.pg.core.api.card;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/**
 * A card to pay with: either a new card (holder, number, expiry, CVV) or a saved one (its
 * instrument id and CVV).
 */
public final class CFCard {

    private final String cardHolderName;
    private final String cardNumber;
    private final String cardExpiryMonth;
    private final String cardExpiryYear;
    private final String cvv;
    private final String instrumentId;

    /**
     * Copies the builder's fields at build time, so later calls to the builder's setters do not
     * affect a card already built.
     */
    private CFCard(CFCardBuilder builder) {
        this.cardHolderName = builder.cardHolderName;
        this.cardNumber = builder.cardNumber;
        this.cardExpiryMonth = builder.cardExpiryMonth;
        this.cardExpiryYear = builder.cardExpiryYear;
        this.cvv = builder.cvv;
        this.instrumentId = builder.instrumentId;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public String getCardExpiryYear() {
        return cardExpiryYear;
    }

    /**
     * The CVV is never checked by build, for either kind of card.
     */
    public String getCVV() {
        return cvv;
    }

    /**
     * A non-empty instrument id marks a saved card; the number and expiry fields may then be null.
     */
    public String getInstrumentId() {
        return instrumentId;
    }

    public static final class CFCardBuilder {
        private String cardHolderName;
        private String cardNumber;
        private String cardExpiryMonth;
        private String cardExpiryYear;
        private String cvv;
        private String instrumentId;

        public CFCardBuilder setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
            return this;
        }

        public CFCardBuilder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public CFCardBuilder setCardExpiryMonth(String cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
            return this;
        }

        public CFCardBuilder setCardExpiryYear(String cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
            return this;
        }

        public CFCardBuilder setCVV(String cvv) {
            this.cvv = cvv;
            return this;
        }

        public CFCardBuilder setInstrumentId(String instrumentId) {
            this.instrumentId = instrumentId;
            return this;
        }

        /**
         * A saved card needs its instrument id; a new card needs number, expiry month and year.
         */
        public CFCard build() throws CFInvalidArgumentException {
            // A non-empty instrument id skips every check below, even when number or expiry are
            // also set. A null or empty id requires a new card's number and expiry.
            if (instrumentId == null || instrumentId.isEmpty()) {
                // Checked before the expiry, so a builder missing both the number and the expiry
                // reports "cardNumber is missing".
                if (cardNumber == null || cardNumber.isEmpty()) {
                    throw new CFInvalidArgumentException("cardNumber is missing");
                }
                // Both parts of the expiry are required. For example, month "12" with an empty
                // year fails with "card expiry is missing"; neither value's format or range is
                // checked.
                if (cardExpiryMonth == null || cardExpiryMonth.isEmpty() || cardExpiryYear == null || cardExpiryYear.isEmpty()) {
                    throw new CFInvalidArgumentException("card expiry is missing");
                }
            }
            // The holder name is never required, so a new card can be built without one.
            return new CFCard(this);
        }
    }
}
