/*
 * Builds the net-banking request body: the bank code goes as a JSON number under "netbanking" with
 * channel "link", e.g. 1234 gives {"netbanking":{"channel":"link","netbanking_bank_code":1234}}.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Net banking: the bank is named by its Cashfree bank code.
 */
public final class SubsNetBankingPaymentRequest implements PaymentRequestObject {

    private final int bankCode;

    public SubsNetBankingPaymentRequest(int bankCode) {
        this.bankCode = bankCode;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject netBanking = new JSONObject();
        try {
            netBanking.put("channel", "link");
            netBanking.put("netbanking_bank_code", bankCode);
            return new JSONObject().put("netbanking", netBanking);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
