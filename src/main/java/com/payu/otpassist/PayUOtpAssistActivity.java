package com.payu.otpassist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The OTP Assist screen that the status poll's notification brings back: while the poll runs it
 * tells the payer the payment is being processed.
 */
public class PayUOtpAssistActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView status = new TextView(this);
        status.setText(OtpStrings.payu_processing_your_payment);
        setContentView(status);
    }
}
