package com.payu.custombrowser;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.payu.custombrowser.bean.CustomBrowserConfig;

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
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        if (config.getHtmlData() != null && !config.getHtmlData().isEmpty()) {
            webView.loadData(config.getHtmlData(), "text/html", "UTF-8");
        } else {
            String postData = config.getPayuPostData() == null ? "" : config.getPayuPostData();
            webView.postUrl(config.getPostURL(), postData.getBytes(StandardCharsets.UTF_8));
        }
        return webView;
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
