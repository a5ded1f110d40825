/*
 * Turns a subscription reconciliation JSON object into a token, transaction id, payment mode and
 * TxnState status, read in that order. GET builds an instance and fills it through fromJSONObject.
 * Parse errors are logged rather than thrown, so callers must expect null fields.
 */
package com.cashfree.pg.core.hidden.network.response.models;

import com.cashfree.pg.base.logger.Logger;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.hidden.network.response.ISerializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubsReconResponse implements ISerializable {

    private String transactionToken;
    private String transactionId;
    private String paymentMode;
    private TxnState transactionStatus;

    /**
     * Never returns null. On bad input the returned object simply has some fields left null.
     */
    public static SubsReconResponse GET(JSONObject jsonObject) {
        SubsReconResponse subsReconResponse = new SubsReconResponse();

        subsReconResponse.fromJSONObject(jsonObject);

        return subsReconResponse;
    }

    @Override
    public void fromJSONObject(JSONObject jsonObject) {
        // A missing key makes getString throw, which stops the sequence: fields read before it
        // keep their values and later ones stay null. For example, a missing paymentMode leaves
        // the token and id set but the mode and status null.
        try {
            this.transactionToken = jsonObject.getString("transactionToken");
            this.transactionId = jsonObject.getString("transactionId");
            this.paymentMode = jsonObject.getString("paymentMode");
            // valueOf needs the exact constant name, so any other spelling or case ends up in the
            // IllegalArgumentException branch.
            this.transactionStatus = TxnState.valueOf(jsonObject.getString("transactionStatus"));
        } catch (JSONException j) {
            Logger.getInstance().error("SubsReconResponse", j.getMessage());
        } catch (IllegalArgumentException e) {
            // An unknown status is only logged. The status stays null.
            Logger.getInstance().error("SubsReconResponse", e.getMessage());
        }
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionToken() {
        return transactionToken;
    }

    public TxnState getTxStatus() {
        return transactionStatus;
    }
}
