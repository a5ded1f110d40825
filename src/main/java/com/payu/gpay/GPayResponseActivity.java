package com.payu.gpay;

import android.app.Activity;
import android.content.Intent;

import com.payu.gpay.intent.GPayVerifier;

/**
 * The GPay module's screen: it launches the UPI app and, when the app answers (request 103), has
 * the outcome verified with PayU.
 */
public class GPayResponseActivity extends Activity {

    public final GPayVerifier verifier = new GPayVerifier();
    public GPayPaymentData paymentData;
    public String paymentType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103) {
            String status = data == null ? null : data.getStringExtra("Status");
            if (status == null) {
                status = resultCode == RESULT_OK ? "finish" : "cancel";
            }
            verifier.verifyPayment(status, status, this, paymentData, paymentType);
        }
    }
}
