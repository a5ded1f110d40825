package com.payu.india.Model.QuickPay;

/**
 * The params of the quick-pay status request (R8 name d); c() gives its post data.
 */
public final class d extends com.payu.india.Model.MerchantWebService {

    public d(String key, String command, String var1, String hash) {
        super(key, command, var1, hash);
    }

    /**
     * Passes getPostData() through unchanged; nothing is added here.
     */
    public String c() {
        return getPostData();
    }
}
