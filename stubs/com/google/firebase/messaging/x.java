// Stand-in for FCM's Store.Token (R8 name com.google.firebase.messaging.x): a the token; a(...) serializes an entry.
package com.google.firebase.messaging;

import org.json.JSONException;
import org.json.JSONObject;

public class x {
    public final String a;
    public final String appVersion;
    public final long timestamp;

    public x(String token, String appVersion, long timestamp) {
        this.a = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    /** The stored form of a token entry: JSON of token, app version and time (null when it can't be made). */
    public static String a(long timestamp, String token, String appVersion) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
