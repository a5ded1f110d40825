package com.payu.custombrowser.util;

import android.content.Context;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds Custom Browser analytics events.
 */
public final class CbAnalyticsUtil {

    /**
     * One event as JSON text: txnid, merchant key, page type, event key and (URL-encoded) value,
     * bank, package and time.
     */
    public static String getLogData(Context context, String eventKey, String eventValue, String bank, String merchantKey, String txnId, String pageType) {
        JSONObject event = new JSONObject();
        try {
            event.put("txnid", txnId);
            event.put("merchant_key", merchantKey);
            // A null page type or bank becomes "", so the key is always present. JSONObject.put
            // with a null value removes the key instead.
            event.put("page_type", pageType == null ? "" : pageType);
            event.put("event_key", eventKey);
            // Uri.encode escapes the value, for example "a b" becomes "a%20b".
            event.put("event_value", Uri.encode(eventValue));
            event.put("bank", bank == null ? "" : bank);
            event.put("package_name", context.getPackageName());
            // Locale.US keeps the digits ASCII whatever the device locale. The time is
            // device-local and carries no zone.
            event.put("ts", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        } catch (JSONException e) {
            // A JSON failure is only logged, and the fields put before it are still returned.
            CBLogger.log("getLogData " + e.getMessage());
        }
        return event.toString();
    }
}
