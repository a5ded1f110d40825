package com.payu.india.Model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The params of one PayU India web-service command: the merchant key, the command, its first
 * variable and the hash the merchant generated for them; getPostData gives them as PayU's post.
 */
public class MerchantWebService {

    private final String key;
    private final String command;
    private final String var1;
    private final String hash;

    public MerchantWebService(String key, String command, String var1, String hash) {
        this.key = key;
        this.command = command;
        this.var1 = var1;
        this.hash = hash;
    }

    public String getPostData() {
        try {
            // Each value is form-encoded, for example "a b&c" becomes "a+b%26c". The field order
            // is always key, command, var1, hash.
            return "key=" + URLEncoder.encode(String.valueOf(key), "UTF-8")
                    + "&command=" + URLEncoder.encode(String.valueOf(command), "UTF-8")
                    + "&var1=" + URLEncoder.encode(String.valueOf(var1), "UTF-8")
                    + "&hash=" + URLEncoder.encode(String.valueOf(hash), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this path is not reached in practice. It is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
