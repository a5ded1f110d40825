package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.models.BaseApiLayer;

/**
 * A CheckoutPro API call in progress (R8 name D): c the API layer it runs for, a_3 its payment
 * params, and i the checkout screen that hears its errors, next screens and payment states.
 */
public class D implements com.payu.otpassist.listeners.PayUOtpAssistCallback {
    public final BaseApiLayer c;
    public final Object a_3;
    public BaseTransactionListener i;

    /**
     * The payment params must be a com.payu.paymentparamhelper.c, because v, x and w cast a_3 to
     * it.
     */
    public D(BaseApiLayer apiLayer, Object paymentParams, BaseTransactionListener listener) {
        this.c = apiLayer;
        this.a_3 = paymentParams;
        this.i = listener;
    }

    // A payment waiting for its hash (core.g tag 22 fills the post once the merchant's hashes are
    // back): e the log tag, f_2 the payment type, k_2 the option paid with, hashName the name the
    // payment hash was asked under, activity and toolbar the screen the payment page opens from.
    public final String e = "CheckPaymentHash";
    public com.payu.base.models.PaymentType f_2;
    public com.payu.base.models.PaymentOption k_2;
    public String hashName;
    public android.app.Activity activity;
    public com.payu.base.models.PayuToolbar toolbar;
    // The post of a card payment sent to OTP Assist.
    private com.payu.india.Model.O post;

    /** The key of the payment hash in the merchant's answer. */
    public String z() {
        return hashName;
    }

    /** A card payment: the card's details and the hash go into the post, then w opens the page. */
    public Object v(com.payu.base.models.CardOption option, String hash) {
        com.payu.paymentparamhelper.c params = (com.payu.paymentparamhelper.c) a_3;
        // These overwrite any card values already in the shared params, so the post built in w
        // carries this card.
        params.setCardNumber(option.getCardNumber());
        params.setExpiryMonth(option.getExpiryMonth());
        params.setExpiryYear(option.getExpiryYear());
        params.setCvv(option.getCvv());
        params.setCardName(option.getNameOnCard());
        params.setHash(hash);
        return w(option);
    }

    /** A payment made by its bank code alone (net banking, UPI intent, wallets): code and hash go in. */
    public Object x(com.payu.base.models.PaymentOption option, String hash) {
        com.payu.paymentparamhelper.c params = (com.payu.paymentparamhelper.c) a_3;
        // A bank code already in the params wins over the option's; only an empty slot is filled.
        if (params.getBankCode() == null) {
            params.setBankCode(option.getBankCode());
        }
        params.setHash(hash);
        return w(option);
    }

    /**
     * The payment page: the post params as PayU's post data (production unless the session runs
     * against test), opened in a CustomBrowser fragment.
     */
    public Object w(com.payu.base.models.PaymentOption option) {
        com.payu.paymentparamhelper.c params = (com.payu.paymentparamhelper.c) a_3;
        com.payu.india.Model.O request = new com.payu.india.Model.O();
        request.a(params.toPostData(c.getPayUPaymentParams(), f_2));
        // 0 on production (k.h set) and 1 otherwise; the OTP Assist config below reads b == 0 as
        // production.
        request.b = com.payu.checkoutpro.utils.k.h ? 0 : 1;
        // Only cards go through OTP Assist; every other type gets the CustomBrowser fragment back.
        if (option.getPaymentType() == com.payu.base.models.PaymentType.CARD) {
            // Kept so that shouldHandleFallback can open the bank's page with this same post.
            post = request;
            // A card goes through OTP Assist (PayU's own OTP page, or the bank page it falls back to), which reports here.
            com.payu.otpassist.PayUOtpAssistActivity.open(activity, this, new com.payu.otpassist.PayUOtpAssistConfig(
                    request.a, paymentHost() + "/_payment/", request.b == 0, false, false, false));
            // The card outcome arrives later through this class's callbacks, not as a return
            // value.
            return null;
        }
        return new com.google.android.material.internal.q(0).createCustomBrowserFragment(activity, option, i, request,
                toolbar, (PayUCheckoutProConfig) c.getConfig(), params);
    }

    /** The standing-instruction part of the post, from the merchant's SI params. */
    public static com.payu.paymentparamhelper.siparams.SiParams y(com.payu.base.models.PayUSIParams siParams) {
        com.payu.paymentparamhelper.siparams.SiParams result = new com.payu.paymentparamhelper.siparams.SiParams(0);
        // Always set, so any SiParams built here marks the payment as a standing instruction.
        result.si = true;
        result.startDate = siParams.getPaymentStartDate();
        result.endDate = siParams.getPaymentEndDate();
        result.cardCategory = siParams.getCcCategory();
        result.cardType = siParams.getCcCardType();
        return result;
    }

    /** PayU's host, or the one the app's payu_payment_url meta-data names. */
    private String paymentHost() {
        try {
            // metaData is null when the manifest declares none, hence the null check below.
            android.os.Bundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData;
            String host = metaData == null ? null : metaData.getString("payu_payment_url");
            if (host != null) {
                return host;
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // PayU's own host below.
        }
        // With no override, the host follows k.h, the same flag that sets b in w.
        return com.payu.checkoutpro.utils.k.h ? "https://secure.payu.in" : "https://test.payu.in";
    }

    // OTP Assist's callback for a card payment: hashes are the merchant's, the outcome goes to the checkout screen.
    @Override
    public void generateHash(java.util.HashMap<String, String> map, com.payu.otpassist.listeners.PayUHashGenerationListener listener) {
        // The merchant's checkout listener makes the hashes and hands them back to OTP Assist's
        // listener.
        com.payu.ui.SdkUiInitializer.INSTANCE.getCheckoutProListener().generateHash(map, listener::onHashGenerated);
    }

    /**
     * Nothing to do when the payment starts; outcomes come through the callbacks below.
     */
    @Override
    public void onPaymentInitiate(String response) {
    }

    @Override
    public void onPaymentSuccess(String merchantResponse, String payUResponse) {
        com.google.android.material.internal.q.handlePaymentSuccess(new com.google.android.material.internal.q(0), payUResponse, merchantResponse, i);
    }

    @Override
    public void onPaymentFailure(String merchantResponse, String payUResponse) {
        com.google.android.material.internal.q.handlePaymentFailure(new com.google.android.material.internal.q(0), payUResponse, merchantResponse, i);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // The error takes the shape of a JSON response, with the strings escaped by quote. For
        // example, code E1 and message x give {"errorCode":"E1","errorMessage":"x"}, with a null
        // merchant response.
        onPaymentFailure(null, "{\"errorCode\":" + org.json.JSONObject.quote(errorCode) + ",\"errorMessage\":" + org.json.JSONObject.quote(errorMessage) + "}");
    }

    @Override
    public Boolean shouldHandleFallback(com.payu.otpassist.models.PayUAcsRequest request) {
        // The bank's page opens in the checkout's payment page (q takes the request as its secondary); OTP Assist ends.
        com.google.android.material.internal.q page = new com.google.android.material.internal.q(0);
        page.secondary = request;
        // Within this class k_2 is only read, never set. Whoever starts the payment must set it
        // before a fallback arrives, and w must have kept post.
        page.createCustomBrowserFragment(activity, k_2, i, post, toolbar, (PayUCheckoutProConfig) c.getConfig(), (com.payu.paymentparamhelper.c) a_3);
        return Boolean.FALSE;
    }
}
