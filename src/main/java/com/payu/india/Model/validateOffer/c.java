package com.payu.india.Model.validateOffer;

/**
 * The params of the offer validation request (R8 name c); c() gives its post data.
 */
public final class c extends com.payu.india.Model.MerchantWebService {

    public c(String key, String command, String var1, String hash) {
        super(key, command, var1, hash);
    }

    /**
     * Passes getPostData() through unchanged; nothing is added here.
     */
    public String c() {
        return getPostData();
    }
}
