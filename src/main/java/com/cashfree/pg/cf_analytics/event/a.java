package com.cashfree.pg.cf_analytics.event;

import android.content.Context;

import com.cashfree.pg.base.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * One parameter of an analytics event on its way to the server (R8 name a): its name, the payment
 * session, its properties c..f and its values g.
 */
public final class a implements JsonSerializable {

    public final String name;
    public final String sessionId;
    public final Object parent;
    public final Context context;
    public String c;
    public String d;
    public String e;
    public String f;
    /**
     * When g is null, the values go out as an empty object.
     */
    public HashMap g;

    public a(String name, String sessionId, Object parent, Context context) {
        this.name = name;
        this.sessionId = sessionId;
        this.parent = parent;
        this.context = context;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        // A null name, id or property leaves its key out of the JSON.
        try {
            json.put("name", name);
            json.put("payment_session_id", sessionId);
            json.put("c", c);
            json.put("d", d);
            json.put("e", e);
            json.put("f", f);
            json.put("values", g == null ? new JSONObject() : new JSONObject(g));
        } catch (JSONException ex) {
            // A failure here is thrown rather than sending a partial parameter.
            throw new IllegalStateException(ex);
        }
        return json;
    }
}
