package org.chromium.support_lib_boundary.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers of the PayU GPay module (R8 moved them here): analytics events, post-data
 * parsing and the progress dialog shown while a payment is verified.
 */
public final class a {

    /**
     * Only one dialog is kept: h dismisses the previous one through g before storing the new one,
     * and g always leaves this null.
     */
    private static ProgressDialog progressDialog;

    /**
     * One analytics event as JSON text: txnid, merchant key, event key and value, severity,
     * package and time.
     */
    public static String e(Context context, String eventKey, String eventValue, String merchantKey, String txnId, String severity) {
        // A failing put is logged and the event is still returned with the fields put before it.
        JSONObject event = new JSONObject();
        try {
            event.put("txnid", txnId);
            event.put("merchant_key", merchantKey);
            event.put("event_key", eventKey);
            event.put("event_value", eventValue);
            event.put("event_severity", severity);
            event.put("package_name", context.getPackageName());
            // A new formatter on each call, since SimpleDateFormat is not thread-safe. It uses the
            // device's time zone, and Locale.US keeps ASCII digits whatever the device locale.
            event.put("ts", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        } catch (JSONException ex) {
            com.payu.gpay.utils.GPayLogger.log("analytics event " + ex.getMessage());
        }
        return event.toString();
    }

    /**
     * "k1=v1&k2=v2" post data as a map of URL-decoded values (empty for null).
     */
    public static HashMap<String, String> t(String postData) {
        HashMap<String, String> map = new HashMap<>();
        if (postData != null) {
            // Values are URL-decoded, keys are not: "a=1&b=x%20y" gives {a=1, b=x y}. A later
            // duplicate key replaces the earlier value.
            for (String pair : postData.split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 drops pairs with no '=' and pairs with an empty key ("=v"), while "k="
                // keeps k with an empty value.
                if (eq > 0) {
                    map.put(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
                }
            }
        }
        return map;
    }

    /**
     * Shows the progress dialog, with the merchant's view when one was given.
     */
    public static void h(Activity activity, View customView) {
        // Dismisses any earlier dialog first, so the static field never loses track of one still
        // showing.
        g(activity);
        progressDialog = new ProgressDialog(activity);
        // Back presses and outside taps leave it up until g dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (customView != null) {
            // Set after show(), once the dialog has built its own layout, so the custom view
            // replaces that layout rather than being replaced by it.
            progressDialog.setContentView(customView);
        }
    }

    /**
     * Hides the progress dialog if one is showing.
     */
    public static void g(Activity activity) {
        // isShowing skips a dialog that is already dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when nothing was showing.
        progressDialog = null;
    }

    // gms SafeParcelWriter (R8 moved it here). A field header holds the id in its low 16 bits and
    // the size in its high 16 bits; 0xffff there means the size follows as an int.

    /** Writes the header of a field of known size. */
    public static void U(android.os.Parcel parcel, int id, int size) {
        // Only for ids below 0x10000 and sizes below 0xffff, since 0xffff in the high half means
        // the long form. Example: id 2, size 4 gives 0x00040002.
        parcel.writeInt(id | (size << 16));
    }

    /** Starts a field whose size is back-filled by T; returns where its content starts. */
    public static int S(android.os.Parcel parcel, int id) {
        // A high half of 0xffff marks the long form; the 0 after it is the size placeholder that T
        // back-fills.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        // The position just past the placeholder, so the placeholder sits at start - 4.
        return parcel.dataPosition();
    }

    /** Back-fills the size of the field started at start. */
    public static void T(android.os.Parcel parcel, int start) {
        // Example: S returned 8 (header at 0, placeholder at 4) and the content ends at 20, so 12
        // is written at 4 and the position goes back to 20.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void O(android.os.Parcel parcel, int id, String value) {
        // A null value writes nothing at all, not even the header.
        if (value == null) {
            return;
        }
        int start = S(parcel, id);
        parcel.writeString(value);
        T(parcel, start);
    }

    public static void K(android.os.Parcel parcel, int id, android.os.IBinder value) {
        if (value == null) {
            return;
        }
        int start = S(parcel, id);
        parcel.writeStrongBinder(value);
        T(parcel, start);
    }

    public static void I(android.os.Parcel parcel, int id, android.os.Bundle value) {
        if (value == null) {
            return;
        }
        int start = S(parcel, id);
        parcel.writeBundle(value);
        T(parcel, start);
    }

    public static void N(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = S(parcel, id);
        value.writeToParcel(parcel, flags);
        T(parcel, start);
    }

    public static void Q(android.os.Parcel parcel, int id, android.os.Parcelable[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = S(parcel, id);
        // Layout: the count, then for each element either a bare 0 (null) or its byte length
        // followed by its bytes.
        parcel.writeInt(values.length);
        for (android.os.Parcelable value : values) {
            if (value == null) {
                parcel.writeInt(0);
            } else {
                int position = parcel.dataPosition();
                // Placeholder, overwritten below with the element's length.
                parcel.writeInt(1);
                int contentStart = parcel.dataPosition();
                value.writeToParcel(parcel, flags);
                int end = parcel.dataPosition();
                // Goes back to the placeholder to write the length, then on to the end. An element
                // written from 40 to 48 gets 8 at 36.
                parcel.setDataPosition(position);
                parcel.writeInt(end - contentStart);
                parcel.setDataPosition(end);
            }
        }
        T(parcel, start);
    }
}
