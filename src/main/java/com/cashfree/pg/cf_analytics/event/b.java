/*
 * Builds the JSON body for one event upload from its stored columns, its parameter list and its
 * metadata.
 */
package com.cashfree.pg.cf_analytics.event;

import com.cashfree.pg.base.JsonSerializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * An analytics event on its way to the server (R8 name b): its stored columns, i its parameters
 * and j its metadata.
 */
public final class b implements JsonSerializable {

    public final String id;
    public final String sessionId;
    public final String source;
    public final String sdkVersion;
    public final String requestId;
    public final String releaseVersion;
    public final String contexts;
    public final long timestamp;
    public List i;
    public Object j;

    public b(String id, String sessionId, String source, String sdkVersion, String requestId,
             String releaseVersion, String contexts, long timestamp) {
        this.id = id;
        this.sessionId = sessionId;
        this.source = source;
        this.sdkVersion = sdkVersion;
        this.requestId = requestId;
        this.releaseVersion = releaseVersion;
        this.contexts = contexts;
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("source", source);
            json.put("sdk_version", sdkVersion);
            json.put("request_id", requestId);
            json.put("release_version", releaseVersion);
            json.put("contexts", contexts);
            json.put("timestamp", timestamp);
            JSONArray params = new JSONArray();
            // A null parameter list produces an empty "params" array. Each element must be
            // JsonSerializable, otherwise the cast throws a ClassCastException.
            if (i != null) {
                for (Object param : i) {
                    params.put(((JsonSerializable) param).toJSON());
                }
            }
            json.put("params", params);
            // With no metadata, the key is present as JSON null; otherwise it is written as
            // String.valueOf(j), which is text and not a nested object.
            json.put("metadata", j == null ? JSONObject.NULL : String.valueOf(j));
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        return json;
    }
}
