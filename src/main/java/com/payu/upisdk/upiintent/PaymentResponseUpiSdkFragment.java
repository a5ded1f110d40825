package com.payu.upisdk.upiintent;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.payu.upisdk.util.UpiAnalyticsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The UPI SDK's screen that waits for a payment's status over the socket; a logs one analytics
 * event of it (the event key and its value, with the time).
 */
public class PaymentResponseUpiSdkFragment extends Fragment {

    public void a(String eventKey, String eventValue) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event_key", eventKey);
            event.put("event_value", eventValue);
            event.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            com.payu.upisdk.util.LogUtils.d("analytics event " + e.getMessage());
            return;
        }
        UpiAnalyticsUtil.getAnalytics(context.getApplicationContext()).log(event.toString());
    }
}
