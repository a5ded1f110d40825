/*
 * Holds one immutable payment session. Its only builder refuses a missing environment, session id
 * or order id, so every CFSession carries all three.
 */
package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/**
 * One payment session: the environment it runs against, the session id the server issued and the
 * order (or subscription) id it pays for.
 */
public final class CFSession {

    /**
     * Decides which server a request goes to; anything other than PRODUCTION is sent to the
     * sandbox.
     */
    public enum Environment {
        SANDBOX,
        PRODUCTION
    }

    private final Environment environment;
    private final String paymentSessionID;
    private final String orderId;

    /**
     * The constructor is private, so the builder's checks are the only way to create a session.
     */
    private CFSession(Environment environment, String paymentSessionID, String orderId) {
        this.environment = environment;
        this.paymentSessionID = paymentSessionID;
        this.orderId = orderId;
    }

    public Environment getCFEnvironment() {
        return environment;
    }

    public String getPaymentSessionID() {
        return paymentSessionID;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns three lines of text, one per field, separated by "\n".
     */
    public String getDescription() {
        return "Environment : " + environment + "\nPayment Session ID : " + paymentSessionID + "\nOrder ID : " + orderId;
    }

    public static final class CFSessionBuilder {
        private Environment environment;
        private String paymentSessionID;
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
            this.paymentSessionID = paymentSessionID;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * The checks run in order and stop at the first one that fails. For example, a builder
         * with no environment and an empty order id reports "environment is missing". Empty
         * strings are refused in the same way as nulls. The builder keeps its values, so it can be
         * corrected and built again.
         */
        public CFSession build() throws CFInvalidArgumentException {
            if (environment == null) {
                throw new CFInvalidArgumentException("environment is missing");
            }
            if (paymentSessionID == null || paymentSessionID.isEmpty()) {
                throw new CFInvalidArgumentException("paymentSessionID is missing");
            }
            if (orderId == null || orderId.isEmpty()) {
                throw new CFInvalidArgumentException("orderId is missing");
            }
            return new CFSession(environment, paymentSessionID, orderId);
        }
    }
}
