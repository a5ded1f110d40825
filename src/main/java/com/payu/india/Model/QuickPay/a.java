package com.payu.india.Model.QuickPay;

/**
 * The params of the saved quick-pay options request (R8 name a); c() gives its post data.
 */
public final class a extends com.payu.india.Model.MerchantWebService {

    public a(String key, String command, String var1, String hash) {
        super(key, command, var1, hash);
    }

    /**
     * Passes getPostData() through unchanged; nothing is added for this request.
     */
    public String c() {
        return getPostData();
    }
}
