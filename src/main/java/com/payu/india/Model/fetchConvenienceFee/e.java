package com.payu.india.Model.fetchConvenienceFee;

/**
 * The params of the convenience fee request (R8 name e); c() gives its post data.
 */
public final class e extends com.payu.india.Model.MerchantWebService {

    public e(String key, String command, String var1, String hash) {
        super(key, command, var1, hash);
    }

    /**
     * Passes getPostData() through unchanged; nothing is added here.
     */
    public String c() {
        return getPostData();
    }
}
