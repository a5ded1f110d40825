package com.cashfree.pg.cf_analytics.crash;

import com.cashfree.pg.base.JsonSerializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A crash as it is sent: the payment session, the exceptions (as a JSON array string), the level,
 * the culprit frame and when it happened.
 */
public final class CrashReport implements JsonSerializable {

    public final String sessionId;
    public final String exceptions;
    public final String level;
    public final String culprit;
    public final long timestamp;

    public CrashReport(String sessionId, String exceptions, String level, String culprit, long timestamp) {
        this.sessionId = sessionId;
        this.exceptions = exceptions;
        this.level = level;
        this.culprit = culprit;
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // A null value makes put remove the key, so a null session id leaves
            // "payment_session_id" out.
            json.put("payment_session_id", sessionId);
            // exceptions must be JSON array text. Otherwise the exception skips the later puts,
            // and level, culprit and timestamp are left out.
            json.put("exceptions", new JSONArray(exceptions));
            json.put("level", level);
            json.put("culprit", culprit);
            json.put("timestamp", timestamp);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
