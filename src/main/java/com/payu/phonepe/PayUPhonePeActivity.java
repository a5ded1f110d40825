package com.payu.phonepe;

import android.app.Activity;
import android.os.Bundle;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;

/**
 * The PhonePe module's screen; it opens the session's analytics stream.
 */
public class PayUPhonePeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhonePeSession.SINGLETON.analytics = new PayUAnalytics(getApplicationContext());
    }
}
