package com.payu.india.Model;

/**
 * The params of the card-bin lookup request (R8 name k); c() gives its post data.
 */
public final class k extends com.payu.india.Model.MerchantWebService {

    public k(String key, String command, String var1, String hash) {
        super(key, command, var1, hash);
    }

    /**
     * Passes getPostData() through unchanged; nothing is added here.
     */
    public String c() {
        return getPostData();
    }
}
