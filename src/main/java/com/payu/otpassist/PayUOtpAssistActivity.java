package com.payu.otpassist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.fragment.app.FragmentActivity;

import com.payu.otpassist.javascriptinterface.PayUOtpAssistWebInterface;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.nio.charset.StandardCharsets;

/**
 * The OTP Assist screen: starts the payment with the merchant's post data, takes the OTP (submit,
 * resend, cancel), and shows a bank page (issuer URL, ACS template) in its WebView when the payment
 * falls back to it; it closes once the view model's session ends. The status poll's notification
 * brings it back.
 */
public class PayUOtpAssistActivity extends FragmentActivity {
    public OtpAssistViewModel viewModel;
    public WebView webView;
    public EditText otpField;
    public TextView statusText;
    public TextView errorText;
    public Button submitButton;
    public Button resendButton;
    public Button cancelButton;
    private boolean tabsBound;

    /** OTP Assist's entry: keeps the merchant's callback and config for the payment and opens its screen. */
    public static void open(Context context, PayUOtpAssistCallback callback, PayUOtpAssistConfig config) {
        android.support.v4.media.session.a.a_3 = callback;
        android.support.v4.media.session.a.b_2 = config;
        Intent intent = new Intent(context, PayUOtpAssistActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        statusText = new TextView(this);
        statusText.setText(OtpStrings.payu_processing_your_payment);
        errorText = new TextView(this);
        otpField = new EditText(this);
        submitButton = new Button(this);
        submitButton.setText(OtpStrings.payu_submit_otp);
        resendButton = new Button(this);
        resendButton.setText(OtpStrings.payu_otp_resend_otp);
        resendButton.setEnabled(false);
        cancelButton = new Button(this);
        cancelButton.setText(android.R.string.cancel);
        webView = new WebView(this);
        root.addView(statusText);
        root.addView(errorText);
        root.addView(otpField);
        root.addView(submitButton);
        root.addView(resendButton);
        root.addView(cancelButton);
        root.addView(webView);
        setContentView(root);
        PayUOtpAssistConfig config = android.support.v4.media.session.a.b_2;
        if (config == null) {
            return;
        }

        Object retained = getLastCustomNonConfigurationInstance();
        boolean restored = retained instanceof OtpAssistViewModel;
        viewModel = restored ? (OtpAssistViewModel) retained : new OtpAssistViewModel(getApplication(),
                (PayUAnalytics) new AnalyticsFactory(this).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS));
        viewModel.setFragmentManager(getSupportFragmentManager());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PayUOtpAssistWebInterface(this, webView), "PayU");
        viewModel.getStatusMessage().observe(this, text -> statusText.setText(text));
        viewModel.getHintMessage().observe(this, text -> statusText.setText(text));
        viewModel.getOtpErrorMessage().observe(this, text -> errorText.setText(text));
        viewModel.getErrorMessage().observe(this, text -> errorText.setText(text));
        viewModel.getToastMessage().observe(this, text -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
        viewModel.getResendEnabled().observe(this, enabled -> resendButton.setEnabled(Boolean.TRUE.equals(enabled)));
        viewModel.getIssuerUrl().observe(this, url -> {
            String post = viewModel.getIssuerPostData().getValue();
            webView.postUrl(url, (post == null ? "" : post).getBytes(StandardCharsets.UTF_8));
        });
        viewModel.getAcsTemplate().observe(this, template -> webView.loadDataWithBaseURL(null, template, "text/html", "UTF-8", null));
        // The secure WebView: the bank page opens at the template's form action; Custom Tabs preload it.
        viewModel.getAcsTemplateLoaded().observe(this, loaded -> {
            tabsBound = CustomTabsClient.bindCustomTabsService(this, viewModel.getChromePackage(), viewModel.getCustomTabCallback());
            webView.loadUrl(viewModel.getAcsUrl());
        });
        viewModel.getFinished().observe(this, done -> finish());
        submitButton.setOnClickListener(v -> viewModel.submitOtp(otpField.getText().toString(), true));
        resendButton.setOnClickListener(v -> viewModel.resendOtp());
        cancelButton.setOnClickListener(v -> viewModel.cancelTransaction(true));
        if (!restored) {
            viewModel.startPayment(config.getPostData());
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return viewModel;
    }

    @Override
    public void onBackPressed() {
        if (viewModel != null) {
            viewModel.cancelTransaction(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (tabsBound) {
            unbindService(viewModel.getCustomTabCallback());
        }
        super.onDestroy();
    }
}
