package com.payu.custombrowser;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.util.CBUtil;
import com.payu.custombrowser.wrapper.UpiBridge;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The Custom Browser's payment page: a WebView that posts the payment to its URL (or shows the
 * config's HTML), and the back dialog it offers the merchant. The statics hold the SDK version and
 * the merchant key and transaction of the payment in progress, shared with its analytics.
 */
public class Bank extends Fragment {
    public static final String Version = "7.16.2";
    public static String keyAnalytics;
    public static String transactionID;

    public CustomBrowserConfig config;
    public PayUCustomBrowserCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A UPI app's payment, or a UPI collect (pg UPI without an app), goes to the UPI SDK.
        if (config.getPackageNameForSpecificApp() != null || "UPI".equals(new CBUtil().getDataFromPostData(config.getPayuPostData(), "pg"))) {
            payByUpiApp(config.getPackageNameForSpecificApp());
            return new View(requireContext());
        }
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        if (config.getHtmlData() != null && !config.getHtmlData().isEmpty()) {
            webView.loadData(config.getHtmlData(), "text/html", "UTF-8");
        } else {
            String postData = config.getPayuPostData() == null ? "" : config.getPayuPostData();
            webView.postUrl(config.getPostURL(), postData.getBytes(StandardCharsets.UTF_8));
            new Thread(() -> follow(config.getPostURL(), postData), "payu_payment_page").start();
        }
        return webView;
    }

    /**
     * A UPI intent payment goes to the UPI SDK through the bridge: it checks for the app's option
     * (PPINTENT PhonePe, SAMPAY Samsung Pay, Tez Google Pay), then pays the post with the app; with
     * no app (a UPI collect) the SDK pays the post by collect.
     */
    void payByUpiApp(String app) {
        String type = "com.phonepe.app".equals(app) ? "PPINTENT" : "com.samsung.android.spay".equals(app) ? "SAMPAY" : "Tez";
        UpiBridge bridge = new UpiBridge();
        CBUtil cbUtil = new CBUtil();
        bridge.customBrowserConfig = config;
        bridge.cbUtil = cbUtil;
        bridge.activity = requireActivity();
        bridge.analytics = new PayUAnalytics(requireContext().getApplicationContext());
        String postData = config.getPayuPostData();
        if (app == null) {
            bridge.payuCallback = callback;
            bridge.initUpiWrapper();
        } else {
            bridge.checkPaymentAvailability(requireActivity(), cbUtil.getDataFromPostData(postData, "amount"), "1", config.getMerchantKey(), type);
        }
        try {
            bridge.upiWrapper.getClass().getMethod("makePayment", android.app.Activity.class, String.class).invoke(bridge.upiWrapper, requireActivity(), postData);
        } catch (Exception e) {
            callback.onCBErrorReceived(1, String.valueOf(e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
        }
    }

    /**
     * The page's navigation: the form is posted and each redirect followed until the page lands on
     * the merchant's surl or furl (from the post), whose fields (status, txnid, amount, mihpayid ...)
     * are PayU's response: success on surl, failure on furl, a browser error when it lands nowhere.
     */
    void follow(String url, String postData) {
        Uri form = Uri.parse("?" + postData);
        String surl = form.getQueryParameter("surl");
        String furl = form.getQueryParameter("furl");
        Handler main = new Handler(Looper.getMainLooper());
        try {
            String method = "POST";
            for (int hop = 0; hop < 10 && url != null; hop++) {
                if (surl != null && url.startsWith(surl) || furl != null && url.startsWith(furl)) {
                    Uri landing = Uri.parse(url);
                    JSONObject response = new JSONObject();
                    for (String name : landing.getQueryParameterNames()) {
                        response.put(name, landing.getQueryParameter(name));
                    }
                    boolean success = surl != null && url.startsWith(surl);
                    main.post(() -> {
                        if (success) callback.onPaymentSuccess(response.toString(), null);
                        else callback.onPaymentFailure(response.toString(), null);
                    });
                    return;
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(false);
                if (method.equals("POST")) {
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(postData.getBytes(StandardCharsets.UTF_8));
                    }
                }
                connection.getResponseCode();
                url = connection.getHeaderField("Location");
                connection.disconnect();
                method = "GET";
            }
            main.post(() -> callback.onCBErrorReceived(1, "The payment page did not return to the merchant"));
        } catch (Exception e) {
            main.post(() -> callback.onCBErrorReceived(1, String.valueOf(e.getMessage())));
        }
    }

    /**
     * Asks the payer whether to leave the payment: the merchant gets the dialog to show, approval
     * ends the payment and dismissal keeps it going. With the dialog disabled the payment ends at once.
     */
    public void showBackButtonDialog() {
        if (config != null && config.isDisableBackButtonDialog()) {
            callback.onBackApprove();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage("Do you really want to cancel the transaction?");
        builder.setPositiveButton("Ok", (dialog, which) -> callback.onBackApprove());
        builder.setNegativeButton("Cancel", (dialog, which) -> callback.onBackDismiss());
        callback.onBackButton(builder);
    }
}
