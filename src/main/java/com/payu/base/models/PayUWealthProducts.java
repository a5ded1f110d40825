/*
 * Holds twelve string values describing one product order, created through the nested Builder. The
 * Builder constructor takes the seven values that have no default and sets the other five to empty
 * strings. With-methods change those five and return the builder for chaining, while set-methods
 * change any field and return nothing. build() copies every builder field into a new object, so a
 * builder can be changed and built again, and each result keeps the values it was built with.
 */
package com.payu.base.models;

public final class PayUWealthProducts {
    /**
     * These empty-string initializers are always overwritten by the constructor, so a null given
     * to the Builder ends up here as null, not as an empty string.
     */
    public String mfInvestmentType = "";

    public String mfAmcCode = "";
    public String amount = "";
    public String scheme = "";

    public String mfPartner = "";
    public String folio = "";
    public String receipt = "";

    public String mfUserID = "";
    public String type = "";
    public String plan = "";

    public String mfMemberID = "";
    public String option = "";

    public final String getMfInvestmentType() {
        return this.mfInvestmentType;
    }

    public final String getMfAmcCode() {
        return this.mfAmcCode;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getScheme() {
        return this.scheme;
    }

    public final String getMfPartner() {
        return this.mfPartner;
    }

    public final String getFolio() {
        return this.folio;
    }

    public final String getReceipt() {
        return this.receipt;
    }

    public final String getMfUserID() {
        return this.mfUserID;
    }

    public final String getType() {
        return this.type;
    }

    public final String getPlan() {
        return this.plan;
    }

    public final String getMfMemberID() {
        return this.mfMemberID;
    }

    public final String getOption() {
        return this.option;
    }

    /**
     * Copies through the builder's getters at the moment of the call, so later builder changes do
     * not reach this object. The fields stay public and non-final, so callers can still assign
     * them afterwards.
     */
    public PayUWealthProducts(Builder builder) {
        this.mfInvestmentType = builder.getMfInvestmentType();
        this.mfAmcCode = builder.getMfAmcCode();
        this.amount = builder.getAmount();
        this.scheme = builder.getScheme();
        this.mfPartner = builder.getMfPartner();
        this.folio = builder.getFolio();
        this.receipt = builder.getReceipt();
        this.mfUserID = builder.getMfUserID();
        this.type = builder.getType();
        this.plan = builder.getPlan();
        this.mfMemberID = builder.getMfMemberID();
        this.option = builder.getOption();
    }

    public static final class Builder {
        public String amount;
        public String folio;
        public String mfAmcCode;
        public String mfInvestmentType;
        public String mfMemberID;
        public String mfPartner;
        public String mfUserID;
        public String option;
        public String plan;
        public String receipt;
        public String scheme;
        public String type;

        /**
         * All seven parameters are Strings, so two swapped arguments still compile. The order is
         * type, amount, receipt, mfMemberID, mfUserID, mfPartner, mfInvestmentType, and nulls are
         * stored as given.
         */
        public Builder(String type, String amount, String receipt, String mfMemberID, String mfUserID, String mfPartner, String mfInvestmentType) {
            this.type = type;
            this.amount = amount;
            this.receipt = receipt;
            this.mfMemberID = mfMemberID;
            this.mfUserID = mfUserID;
            this.mfPartner = mfPartner;
            this.mfInvestmentType = mfInvestmentType;
            // These five are the only defaulted fields and the only ones with with-methods. For
            // example, new Builder(...).withScheme(s).build() gives scheme s with empty mfAmcCode,
            // folio, plan and option.
            this.mfAmcCode = "";
            this.scheme = "";
            this.folio = "";
            this.plan = "";
            this.option = "";
        }

        public final String getMfInvestmentType() {
            return this.mfInvestmentType;
        }

        public final String getMfAmcCode() {
            return this.mfAmcCode;
        }

        public final String getAmount() {
            return this.amount;
        }

        public final String getScheme() {
            return this.scheme;
        }

        public final String getMfPartner() {
            return this.mfPartner;
        }

        public final String getFolio() {
            return this.folio;
        }

        public final String getReceipt() {
            return this.receipt;
        }

        public final String getMfUserID() {
            return this.mfUserID;
        }

        public final String getType() {
            return this.type;
        }

        public final String getPlan() {
            return this.plan;
        }

        public final String getMfMemberID() {
            return this.mfMemberID;
        }

        public final String getOption() {
            return this.option;
        }

        /**
         * Set-methods return void, so they cannot be chained. They are also the only way to change
         * the seven constructor values after construction.
         */
        public final void setMfInvestmentType(String str) {
            this.mfInvestmentType = str;
        }

        public final void setMfAmcCode(String str) {
            this.mfAmcCode = str;
        }

        public final void setAmount(String str) {
            this.amount = str;
        }

        public final void setScheme(String str) {
            this.scheme = str;
        }

        public final void setMfPartner(String str) {
            this.mfPartner = str;
        }

        public final void setFolio(String str) {
            this.folio = str;
        }

        public final void setReceipt(String str) {
            this.receipt = str;
        }

        public final void setMfUserID(String str) {
            this.mfUserID = str;
        }

        public final void setType(String str) {
            this.type = str;
        }

        public final void setPlan(String str) {
            this.plan = str;
        }

        public final void setMfMemberID(String str) {
            this.mfMemberID = str;
        }

        public final void setOption(String str) {
            this.option = str;
        }

        public final Builder withMfAmcCode(String str) {
            this.mfAmcCode = str;
            return this;
        }

        public final Builder withScheme(String str) {
            this.scheme = str;
            return this;
        }

        public final Builder withFolio(String str) {
            this.folio = str;
            return this;
        }

        public final Builder withPlan(String str) {
            this.plan = str;
            return this;
        }

        public final Builder withOption(String str) {
            this.option = str;
            return this;
        }

        /**
         * Each call creates a fresh object from the builder's current state, so one builder can
         * produce several objects with different values if fields are changed between calls.
         */
        public final PayUWealthProducts build() {
            return new PayUWealthProducts(this);
        }
    }
}
