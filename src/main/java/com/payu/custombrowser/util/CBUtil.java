package com.payu.custombrowser.util;

import android.net.Uri;

/**
 * Custom Browser helpers.
 */
public class CBUtil {

    /**
     * The URL-decoded value of key in "k1=v1&k2=v2" post data; keys compare ignoring case, "" when
     * absent.
     */
    public String getDataFromPostData(String postData, String key) {
        if (postData != null) {
            for (String pair : postData.split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 skips pairs with no '=' or an empty key. The first matching pair wins,
                // and "k=a=b" yields "a=b" because only the first '=' splits.
                if (eq > 0 && pair.substring(0, eq).equalsIgnoreCase(key)) {
                    return Uri.decode(pair.substring(eq + 1));
                }
            }
        }
        return "";
    }
}
