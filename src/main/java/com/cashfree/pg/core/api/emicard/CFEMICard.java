/*
 * Holds an EMI card's details as an immutable value made through CFEMICardBuilder. The builder
 * collects fields through chained setters, build validates them, and the private constructor
 * copies them across. The holder name is the only field build does not require, so it may be null.
 * The tenure is an int that must be at least one.
 */
package com.cashfree.pg.core.api.emicard;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/**
 * A card paid in EMI: the card (holder, number, expiry, CVV), the issuing bank and the tenure in
 * months.
 */
public final class CFEMICard {

    private final String cardHolderName;
    private final String cardNumber;
    private final String cardExpiryMonth;
    private final String cardExpiryYear;
    private final String cvv;
    private final String bankName;
    private final int emiTenure;

    /**
     * Fields are copied when build runs, so later setter calls on the same builder do not change a
     * card that was already built.
     */
    private CFEMICard(CFEMICardBuilder builder) {
        this.cardHolderName = builder.cardHolderName;
        this.cardNumber = builder.cardNumber;
        this.cardExpiryMonth = builder.cardExpiryMonth;
        this.cardExpiryYear = builder.cardExpiryYear;
        this.cvv = builder.cvv;
        this.bankName = builder.bankName;
        this.emiTenure = builder.emiTenure;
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

    public String getCVV() {
        return cvv;
    }

    public String getBankName() {
        return bankName;
    }

    public int getEMITenure() {
        return emiTenure;
    }

    /**
     * One builder can be reused, and each build takes a snapshot of its fields at that moment.
     */
    public static final class CFEMICardBuilder {
        private String cardHolderName;
        private String cardNumber;
        private String cardExpiryMonth;
        private String cardExpiryYear;
        private String cvv;
        private String bankName;
        /**
         * It starts at 0, which build rejects, so setEMITenure must be called with a value of 1 or
         * more.
         */
        private int emiTenure;

        public CFEMICardBuilder setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
            return this;
        }

        public CFEMICardBuilder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public CFEMICardBuilder setCardExpiryMonth(String cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
            return this;
        }

        public CFEMICardBuilder setCardExpiryYear(String cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
            return this;
        }

        public CFEMICardBuilder setCVV(String cvv) {
            this.cvv = cvv;
            return this;
        }

        public CFEMICardBuilder setBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public CFEMICardBuilder setEMITenure(int emiTenure) {
            this.emiTenure = emiTenure;
            return this;
        }

        /**
         * Number, expiry, CVV, bank and a tenure of at least one month are all needed.
         */
        public CFEMICard build() throws CFInvalidArgumentException {
            // The checks run in this order and the first failure wins: a builder missing both the
            // number and the CVV reports only the number.
            if (cardNumber == null || cardNumber.isEmpty()) {
                throw new CFInvalidArgumentException("cardNumber is missing");
            }
            // Month and year are only checked for presence; their values and format pass through
            // unchanged.
            if (cardExpiryMonth == null || cardExpiryMonth.isEmpty() || cardExpiryYear == null || cardExpiryYear.isEmpty()) {
                throw new CFInvalidArgumentException("card expiry is missing");
            }
            if (cvv == null || cvv.isEmpty()) {
                throw new CFInvalidArgumentException("cvv is missing");
            }
            if (bankName == null || bankName.isEmpty()) {
                throw new CFInvalidArgumentException("bankName is missing");
            }
            // Negative tenures are rejected here too, with the same "missing" message as 0.
            if (emiTenure <= 0) {
                throw new CFInvalidArgumentException("emiTenure is missing");
            }
            return new CFEMICard(this);
        }
    }
}
