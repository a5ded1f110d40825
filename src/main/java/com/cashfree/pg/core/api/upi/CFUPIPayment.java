/*
 * Wraps a session and its UPI details as one payment and renders the "upi" payment-method JSON
 * from them. The constructor is private, and the builder checks both parts first, so every
 * instance holds a non-null session and UPI object.
 */
package com.cashfree.pg.core.api.upi;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A UPI payment of a session, by intent to an app or by collect request to a VPA.
 */
public final class CFUPIPayment extends CFPayment {

    private final CFUPI cfUPI;

    private CFUPIPayment(CFSession session, CFUPI cfUPI) {
        super(session);
        this.cfUPI = cfUPI;
    }

    public CFUPI getCfUPI() {
        return cfUPI;
    }

    @Override
    public JSONObject getPaymentMethod() {
        JSONObject upiJson = new JSONObject();
        try {
            // COLLECT sends the VPA with the request, e.g.
            // {"upi":{"channel":"collect","upi_id":<id>}}.
            if (cfUPI.getMode() == CFUPI.Mode.COLLECT) {
                upiJson.put("channel", "collect");
                upiJson.put("upi_id", cfUPI.getUPIID());
            } else {
                // Any mode other than COLLECT is sent as a link, with no app or id in the JSON.
                upiJson.put("channel", "link");
            }
            return new JSONObject().put("upi", upiJson);
        } catch (JSONException e) {
            // A failed put gives an empty object rather than a partly built one.
            return new JSONObject();
        }
    }

    public static final class CFUPIPaymentBuilder {
        private CFSession session;
        private CFUPI cfUPI;

        public CFUPIPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFUPIPaymentBuilder setCfUPI(CFUPI cfUPI) {
            this.cfUPI = cfUPI;
            return this;
        }

        public CFUPIPayment build() throws CFInvalidArgumentException {
            // The session is checked first, so when both are unset the exception names the
            // session.
            if (session == null) {
                throw new CFInvalidArgumentException("session is missing");
            }
            if (cfUPI == null) {
                throw new CFInvalidArgumentException("cfUPI is missing");
            }
            return new CFUPIPayment(session, cfUPI);
        }
    }
}
