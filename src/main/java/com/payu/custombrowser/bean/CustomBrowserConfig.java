/*
 * Holds the settings a Custom Browser payment starts with. A caller builds it with a merchant key
 * and transaction id, sets the other fields, and passes it to
 * CustomBrowser.addSeamlessCustomBrowser. That call copies the key and id into Bank's static
 * analytics fields and hands this same object to the Bank fragment. Bank reads the post data, URL,
 * HTML, app package and back-dialog flag only when it builds its view, so setters take effect only
 * if called before then.
 */
package com.payu.custombrowser.bean;

/**
 * What a Custom Browser payment is started with.
 */
public class CustomBrowserConfig {

    private String merchantKey;
    /**
     * Fixed at construction; addSeamlessCustomBrowser copies it once into Bank.transactionID.
     */
    private final String transactionID;
    /**
     * Form-encoded post body. Bank sends it as UTF-8 bytes, and null becomes an empty body. Bank
     * also reads some of its fields: pg equal to UPI sends the payment to the UPI SDK, amount goes
     * to the UPI availability check, and the page's landing on the surl or furl prefix decides
     * success or failure.
     */
    private String payuPostData;
    // The settings of the payment page: where and what it posts (or the HTML it shows), how it looks,
    // and which helpers (OTP approval, SurePay, the back dialog) it runs.
    private String merchantCheckoutActivityPath;
    private boolean viewPortWideEnable;
    private boolean autoApprove;
    private boolean autoSelectOTP;
    private String merchantName;
    private String userCredential;
    private String firstName;
    private String phoneNumber;
    private java.util.Set<String> oneClickPayBankCodes;
    private String email;
    private String primaryColor;
    private String baseTextColor;
    private boolean production;
    /**
     * When true, showBackButtonDialog calls onBackApprove at once and builds no dialog, so the
     * back press ends the payment.
     */
    private boolean disableBackButtonDialog;
    private boolean merchantSMSPermission;
    private int enableSurePay;
    private int merchantResponseTimeout;
    /**
     * Bank posts to this URL only when neither a specific app, a pg of UPI, nor non-empty HTML
     * picks another route.
     */
    private String postURL;
    /**
     * When non-null and non-empty, Bank loads this HTML instead of posting. It then attaches no
     * surl/furl client, so that page's landing produces no success or failure callback.
     */
    private String htmlData;
    private boolean protectedScreen;
    private String toolbarTitle;
    private android.view.View toolBarView;
    /**
     * A non-null value sends the payment to the UPI SDK. com.phonepe.app maps to PPINTENT,
     * com.samsung.android.spay to SAMPAY, and any other package to Tez.
     */
    private String packageNameForSpecificApp;
    private int disableIntentSeamlessFailure;
    private boolean actionBarPresent;
    private boolean enableSslDialog;

    public CustomBrowserConfig(String merchantKey, String transactionID) {
        this.merchantKey = merchantKey;
        this.transactionID = transactionID;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getPayuPostData() {
        return payuPostData;
    }

    public void setPayuPostData(String payuPostData) {
        this.payuPostData = payuPostData;
    }

    /**
     * addSeamlessCustomBrowser reads the key only once, so a later change misses
     * Bank.keyAnalytics. It still reaches the UPI availability check, which reads getMerchantKey
     * when Bank builds its view.
     */
    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public void setMerchantCheckoutActivityPath(String merchantCheckoutActivityPath) {
        this.merchantCheckoutActivityPath = merchantCheckoutActivityPath;
    }

    public void setViewPortWideEnable(boolean viewPortWideEnable) {
        this.viewPortWideEnable = viewPortWideEnable;
    }

    public void setAutoApprove(boolean autoApprove) {
        this.autoApprove = autoApprove;
    }

    public void setAutoSelectOTP(boolean autoSelectOTP) {
        this.autoSelectOTP = autoSelectOTP;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setUserCredential(String userCredential) {
        this.userCredential = userCredential;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setOneClickPayBankCodes(java.util.Set<String> oneClickPayBankCodes) {
        this.oneClickPayBankCodes = oneClickPayBankCodes;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setBaseTextColor(String baseTextColor) {
        this.baseTextColor = baseTextColor;
    }

    public void setProduction(boolean production) {
        this.production = production;
    }

    public void setDisableBackButtonDialog(boolean disableBackButtonDialog) {
        this.disableBackButtonDialog = disableBackButtonDialog;
    }

    public boolean isDisableBackButtonDialog() {
        return disableBackButtonDialog;
    }

    public void setMerchantSMSPermission(boolean merchantSMSPermission) {
        this.merchantSMSPermission = merchantSMSPermission;
    }

    public void setEnableSurePay(int enableSurePay) {
        this.enableSurePay = enableSurePay;
    }

    public void setMerchantResponseTimeout(int merchantResponseTimeout) {
        this.merchantResponseTimeout = merchantResponseTimeout;
    }

    public void setPostURL(String postURL) {
        this.postURL = postURL;
    }

    public String getPostURL() {
        return postURL;
    }

    public void setHtmlData(String htmlData) {
        this.htmlData = htmlData;
    }

    public String getHtmlData() {
        return htmlData;
    }

    public void setProtectedScreen(boolean protectedScreen) {
        this.protectedScreen = protectedScreen;
    }

    public boolean isProtectedScreen() {
        return protectedScreen;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    public void setToolBarView(android.view.View toolBarView) {
        this.toolBarView = toolBarView;
    }

    public android.view.View getToolBarView() {
        return toolBarView;
    }

    public String getPackageNameForSpecificApp() {
        return packageNameForSpecificApp;
    }

    public void setPackageNameForSpecificApp(String packageNameForSpecificApp) {
        this.packageNameForSpecificApp = packageNameForSpecificApp;
    }

    public void setDisableIntentSeamlessFailure(int disableIntentSeamlessFailure) {
        this.disableIntentSeamlessFailure = disableIntentSeamlessFailure;
    }

    public void setActionBarPresent(boolean actionBarPresent) {
        this.actionBarPresent = actionBarPresent;
    }

    public void setEnableSslDialog(boolean enableSslDialog) {
        this.enableSslDialog = enableSslDialog;
    }
}
