package _COROUTINE;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ola Money's analytics event builder (R8 moved it here).
 */
public final class a {

    /**
     * One event as JSON text: txnid, merchant key, event key and value, package and time.
     */
    public static String c(Context context, String eventKey, String eventValue, String merchantKey, String txnId) {
        // A null txnId, merchant key or event key or value leaves that field out, since org.json
        // drops a key put with null.
        JSONObject event = new JSONObject();
        try {
            event.put("txnid", txnId);
            event.put("merchant_key", merchantKey);
            event.put("event_key", eventKey);
            event.put("event_value", eventValue);
            event.put("package_name", context == null ? "" : context.getPackageName());
            // The time uses the device's default zone; Locale.US keeps the digits ASCII on every
            // device.
            event.put("ts", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        } catch (JSONException e) {
            // The fields put before the failure are still returned, so the text may be partial.
            com.payu.olamoney.utils.OlaMoneyLogger.e("analytics event " + e.getMessage());
        }
        return event.toString();
    }

    /**
     * A compose Offset packed from x and y (R8 moved this helper here).
     */
    public static long b(float x, float y) {
        // x's raw bits fill the high half and y's the low; the mask stops a negative y from
        // sign-extending over x.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 0xffffffffL);
    }
}
