/*
 * Collects separate helpers that check connectivity, decode and parse server data, and build JSON
 * log events. getLogMessage is the only one that calls the others, taking its timestamp and
 * version string from getSystemCurrentTime and getVersionCode. Most failures are logged and turned
 * into fallback values.
 */
package com.payu.socketverification.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtil {
    /**
     * Needs an active network that reports both available and connected. No active network gives
     * false.
     */
    public static boolean isNetworkAvailable(Context con) {
        ConnectivityManager cm =
                (ConnectivityManager) con
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isAvailable()
                && networkInfo.isConnected();
    }


    public static String getBase64DecodedString(String encodedString)
            throws IllegalArgumentException, OutOfMemoryError,
            NullPointerException, IOException {
        // The decoded bytes become a String in the platform default charset. Malformed input makes
        // Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(encodedString, Base64.DEFAULT));
    }


    public void cancelTimer(Timer timer) {

        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }


    /**
     * Reads result.status, since "Status".toLowerCase() is "status". For example,
     * {"result":{"status":"success"}} gives "success", while a missing key, a non-object result or
     * malformed JSON gives "failure".
     */
    public static String getTransactionStatus(String transactionData) {
        String transaction_status = "failure";
        JSONObject json;
        try {
            json = new JSONObject(transactionData);
            if (json.has("result")) {
                JSONObject payload_jsonobject = json.getJSONObject("result");
                if (payload_jsonobject
                        .has("Status".toLowerCase())) {
                    transaction_status = payload_jsonobject
                            .getString("Status".toLowerCase());
                }
            }

        } catch (JSONException e) {

            LogUtil.e("Version name " + e.getMessage());
        }
        return transaction_status;
    }

    public static void safeClose(InputStream input) {
        try {
            // An IOException from close is logged and swallowed, so callers need no try block of
            // their own.
            input.close();
        } catch (IOException e) {
            Log.d("NetworkUtil", "Exception: " + e.getMessage());
        }
    }

    /**
     * Null page_type and bank become empty strings, and event_value is URL-encoded as UTF-8, so "a
     * b" is stored as "a+b". Any exception while building returns "{}".
     */
    public static String getLogMessage(Context con,String event_key, String event_value,
                                       String bank, String merchant_key,
                                       String txnid, String page_type) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("txnid", txnid);
            obj.put("merchant_key", merchant_key);
            obj.put("page_type", page_type == null ? "" : page_type);
            obj.put("event_key", event_key);
            obj.put("event_value",
                    URLEncoder.encode(event_value, "UTF-8"));
            obj.put("bank", bank == null ? "" : bank);
            obj.put("package_name", con.getPackageName());
            obj.put("ts", getSystemCurrentTime());
            obj.put("version_code", getVersionCode(con));
            return obj.toString();
        } catch (Exception e) {
            LogUtil.e("Version name " + e.getMessage());
        }
        return "{}";
    }


    public static String getSystemCurrentTime() {
        try {
            Date date = new Date(System.currentTimeMillis());
            // Formats the current local time with a 24-hour clock in the default time zone, giving
            // a 19-character string. Any exception yields an empty string.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String  currtime = format.format(date);
            return currtime;
        }
        catch (Exception e) {
            LogUtil.e("Version name " + e.getMessage());
        }
        return "";
    }

    public static String getVersionCode(Context con) {
        try {
            // Returns the versionName of this app's own package, or an empty string when the
            // lookup throws NameNotFoundException.
            PackageInfo packageInfo = con.getPackageManager()
                    .getPackageInfo(con.getPackageName(), 0);

            LogUtil.e("Version name " + packageInfo.versionName);
            return packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("Version name " + e.getMessage());
        }
        return "";
    }
}
