package com.payu.india.Model.FetchOffer;

/**
 * The params of the offers request (R8 name a); d() gives its post data.
 */
public final class a extends com.payu.india.Model.MerchantWebService {

    public a(String key, String command, String var1, String hash) {
        super(key, command, var1, hash);
    }

    public String d() {
        // Gives the same text as getPostData: key, command, var1 and hash, each URL-encoded.
        return getPostData();
    }
}
