package com.payu.india.Model.binBaseDetails;

/**
 * The params of the BIN details request (R8 name b); c() gives its post data.
 */
public final class b extends com.payu.india.Model.MerchantWebService {

    public b(String key, String command, String var1, String hash) {
        super(key, command, var1, hash);
    }

    /**
     * Passes getPostData() through unchanged; nothing is added here.
     */
    public String c() {
        return getPostData();
    }
}
