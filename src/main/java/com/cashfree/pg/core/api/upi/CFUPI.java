/*
 * Validates and holds a UPI instrument. CFUPIBuilder requires both a mode and a non-empty id
 * before the private constructor runs, so every built CFUPI has both.
 */
package com.cashfree.pg.core.api.upi;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/**
 * A UPI payment instrument: an intent to a UPI app (id = the app's package) or a collect request
 * (id = the payer's VPA).
 */
public final class CFUPI {

    public enum Mode {
        INTENT,
        COLLECT
    }

    private final Mode mode;
    private final String upiId;

    private CFUPI(Mode mode, String upiId) {
        this.mode = mode;
        this.upiId = upiId;
    }

    public Mode getMode() {
        return mode;
    }

    public String getUPIID() {
        return upiId;
    }

    public static final class CFUPIBuilder {
        private Mode mode;
        private String upiId;

        public CFUPIBuilder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public CFUPIBuilder setUPIID(String upiId) {
            this.upiId = upiId;
            return this;
        }

        public CFUPI build() throws CFInvalidArgumentException {
            if (mode == null) {
                throw new CFInvalidArgumentException("mode is missing");
            }
            // Only presence is checked; no format check is made on the id for either mode.
            if (upiId == null || upiId.isEmpty()) {
                throw new CFInvalidArgumentException("upi id is missing");
            }
            return new CFUPI(mode, upiId);
        }
    }
}
