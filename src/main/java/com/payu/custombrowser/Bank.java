package com.payu.custombrowser;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.util.CBUtil;
import com.payu.custombrowser.wrapper.UpiBridge;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The Custom Browser's payment page: a WebView that posts the payment to its URL (or shows the
 * config's HTML), and the back dialog it offers the merchant. The statics hold the SDK version and
 * the merchant key and transaction of the payment in progress, shared with its analytics.
 */
public class Bank extends Fragment {
    /**
     * The SDK version string, shared with the analytics along with the statics below.
     */
    public static final String Version = "7.16.2";
    /**
     * These are static, so only one payment's key and transaction are held; each new page replaces
     * them.
     */
    public static String keyAnalytics;
    public static String transactionID;

    public CustomBrowserConfig config;
    public PayUCustomBrowserCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A UPI app's payment, or a UPI collect (pg UPI without an app), goes to the UPI SDK.
        if (config.getPackageNameForSpecificApp() != null || "UPI".equals(new CBUtil().getDataFromPostData(config.getPayuPostData(), "pg"))) {
            // A collect passes null, which payByUpiApp treats as no app.
            payByUpiApp(config.getPackageNameForSpecificApp());
            // An empty view is returned in place of a page; results come back from the UPI SDK
            // through the callback.
            return new View(requireContext());
        }
        WebView webView = new WebView(requireContext());
        // JavaScript is on for every page the post leads to.
        webView.getSettings().setJavaScriptEnabled(true);
        // Non-empty HTML takes the place of the post; an empty string counts as none.
        if (config.getHtmlData() != null && !config.getHtmlData().isEmpty()) {
            // No landing client is set here, so only the posted page is watched for surl and furl.
            webView.loadData(config.getHtmlData(), "text/html", "UTF-8");
        } else {
            // A null post sends an empty body, and landing then finds no surl or furl.
            String postData = config.getPayuPostData() == null ? "" : config.getPayuPostData();
            // The client is set before postUrl so that the first redirects are already seen.
            webView.setWebViewClient(landing(postData));
            webView.postUrl(config.getPostURL(), postData.getBytes(StandardCharsets.UTF_8));
        }
        return webView;
    }

    /**
     * A UPI intent payment goes to the UPI SDK through the bridge: it checks for the app's option
     * (PPINTENT PhonePe, SAMPAY Samsung Pay, Tez Google Pay), then pays the post with the app; with
     * no app (a UPI collect) the SDK pays the post by collect.
     */
    void payByUpiApp(String app) {
        // Any other app name, including an unknown one, is treated as Tez.
        String type = "com.phonepe.app".equals(app) ? "PPINTENT" : "com.samsung.android.spay".equals(app) ? "SAMPAY" : "Tez";
        UpiBridge bridge = new UpiBridge();
        CBUtil cbUtil = new CBUtil();
        bridge.customBrowserConfig = config;
        bridge.cbUtil = cbUtil;
        bridge.activity = requireActivity();
        bridge.analytics = new PayUAnalytics(requireContext().getApplicationContext());
        String postData = config.getPayuPostData();
        // Only a collect gives the bridge the callback and builds the wrapper here.
        if (app == null) {
            bridge.payuCallback = callback;
            bridge.initUpiWrapper();
        } else {
            bridge.checkPaymentAvailability(requireActivity(), cbUtil.getDataFromPostData(postData, "amount"), "1", config.getMerchantKey(), type);
        }
        try {
            // Found by reflection: a missing makePayment, a null wrapper or an error inside the
            // call all end in onCBErrorReceived.
            bridge.upiWrapper.getClass().getMethod("makePayment", android.app.Activity.class, String.class).invoke(bridge.upiWrapper, requireActivity(), postData);
        } catch (Exception e) {
            // An invoke error wraps the real one, so the cause's message is used first.
            callback.onCBErrorReceived(1, String.valueOf(e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
        }
    }

    /**
     * The page's client: the page lands on the merchant's surl or furl (from the post), whose fields
     * (status, txnid, amount, mihpayid ...) are PayU's response: success on surl, failure on furl; a
     * page that fails to load ends the payment with the browser error.
     */
    WebViewClient landing(String postData) {
        // The leading "?" lets Uri read the form body as a query, so "surl=a&furl=b" gives surl
        // "a".
        Uri form = Uri.parse("?" + postData);
        String surl = form.getQueryParameter("surl");
        String furl = form.getQueryParameter("furl");
        return new WebViewClient() {
            boolean ended;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // A prefix match, so an surl followed by its own path or query still counts.
                boolean success = surl != null && url.startsWith(surl);
                // Any other URL loads normally; once the payment has ended, every load is blocked.
                if (ended || !success && (furl == null || !url.startsWith(furl))) {
                    return ended;
                }
                // Set first, so a second landing or a later load error reports nothing.
                ended = true;
                JSONObject response = new JSONObject();
                try {
                    // For a repeated name, only the first value is kept, since getQueryParameter
                    // returns it.
                    for (String name : request.getUrl().getQueryParameterNames()) {
                        response.put(name, request.getUrl().getQueryParameter(name));
                    }
                } catch (JSONException e) {
                    callback.onCBErrorReceived(1, String.valueOf(e.getMessage()));
                    // The landing page stays blocked even when the response could not be built.
                    return true;
                }
                if (success) callback.onPaymentSuccess(response.toString(), null);
                else callback.onPaymentFailure(response.toString(), null);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors on subresources are ignored; only a main-page error ends the payment.
                if (request.isForMainFrame()) fail(String.valueOf(error.getDescription()));
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                if (request.isForMainFrame()) fail("HTTP " + response.getStatusCode() + " " + response.getReasonPhrase());
            }

            void fail(String message) {
                // The first end wins, so a landing or an earlier error silences this one.
                if (!ended) {
                    ended = true;
                    callback.onCBErrorReceived(1, message);
                }
            }
        };
    }

    /**
     * Asks the payer whether to leave the payment: the merchant gets the dialog to show, approval
     * ends the payment and dismissal keeps it going. With the dialog disabled the payment ends at once.
     */
    public void showBackButtonDialog() {
        // A null config still shows the dialog.
        if (config != null && config.isDisableBackButtonDialog()) {
            callback.onBackApprove();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage("Do you really want to cancel the transaction?");
        builder.setPositiveButton("Ok", (dialog, which) -> callback.onBackApprove());
        builder.setNegativeButton("Cancel", (dialog, which) -> callback.onBackDismiss());
        // The dialog is only built here; it appears only if the merchant shows it in onBackButton.
        callback.onBackButton(builder);
    }
}
