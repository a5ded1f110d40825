// Stand-in for the PayU Samsung Pay module's screen (com.payu.samsungpay AAR): it posts the payment to
// PayU as an intent payment (host from the payu_payment_url meta-data), opens Samsung Pay with the
// intent PayU answers (request 105), has the app's outcome verified at the URL PayU gave and hands
// PayU's result to the module's wrapper.
package com.payu.samsungpay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SamsungPayActivity extends Activity {
    static SamsungWrapper wrapper;
    private String verifyUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String host = "https://secure.payu.in";
        try {
            Bundle meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            host = meta == null ? host : meta.getString("payu_payment_url", host);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String url = host + "/_payment";
        post(url, wrapper.txnResponse + "&txn_s2s_flow=4", response -> {
            JSONObject result = new JSONObject(response).getJSONObject("result");
            verifyUrl = result.getString("verifyUrl");
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?" + result.getString("intentURIData")))
                    .setPackage(SamsungWrapper.SAMSUNG_PAY_PACKAGE), 105);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String status = data == null ? null : data.getStringExtra("Status");
        String action = status == null ? "cancelTxn" : status.equalsIgnoreCase("FAILURE") ? "failTxn" : "finish";
        post(verifyUrl, "action=" + action, response -> {
            String result = new String(Base64.decode(response, 0), StandardCharsets.UTF_8);
            wrapper.onAppResult("success".equals(new JSONObject(result).getJSONObject("result").optString("status")), result);
            finish();
        });
    }

    interface Answer {
        void take(String response) throws Exception;
    }

    /** Posts the form off the main thread and hands the answer to the main thread; a failed call fails the payment. */
    private void post(String url, String form, Answer answer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String response = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    in.transferTo(body);
                    response = body.toString("UTF-8");
                }
            } catch (Exception e) {
                response = null;
            }
            String body = response;
            main.post(() -> {
                try {
                    answer.take(body);
                } catch (Exception e) {
                    wrapper.onAppResult(false, String.valueOf(body));
                    finish();
                }
            });
        }, "samsungpay").start();
    }
}
