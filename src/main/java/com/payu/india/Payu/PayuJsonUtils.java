package com.payu.india.Payu;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Helpers for the JSON and form bodies sent to PayU. */
public final class PayuJsonUtils {

    private PayuJsonUtils() {
    }

    /** The value form-url-encoded as UTF-8, e.g. [{"a":1}] gives %5B%7B%22a%22%3A1%7D%5D. */
    public static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** The JSON text with every key named oldKey renamed to newKey; values are left alone. */
    public static String replaceKey(String json, String oldKey, String newKey) {
        // Pattern.quote keeps dots or brackets in oldKey literal. Only a quoted name followed by a
        // colon matches, so string values equal to oldKey stay.
        Pattern key = Pattern.compile("\"" + Pattern.quote(oldKey) + "\"(\\s*):");
        // quoteReplacement stops $ or \ in newKey from acting as group references. $1 restores the
        // spacing before the colon.
        return key.matcher(json).replaceAll(Matcher.quoteReplacement("\"" + newKey + "\"") + "$1:");
    }
}
