package com.payu.payuanalytics.analytics.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * An analytics stream: logged events wait in the stream's preferences until an upload reports
 * them delivered; a failed upload keeps them for the next one.
 */
public abstract class BaseAnalytics {

    public static final String KEY_EVENTS = "events";

    public final SharedPreferences store;

    protected BaseAnalytics(Context context, String storeName) {
        this.store = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    /**
     * Queues one event, a JSON object as text.
     */
    public synchronized void log(String event) {
        JSONArray events = getPendingEvents();
        try {
            events.put(new org.json.JSONObject(event));
        } catch (JSONException e) {
            events.put(event);
        }
        store.edit().putString(KEY_EVENTS, events.toString()).apply();
    }

    public synchronized JSONArray getPendingEvents() {
        try {
            return new JSONArray(store.getString(KEY_EVENTS, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public synchronized void onEventsLoggedSuccessful(String response) {
        store.edit().remove(KEY_EVENTS).apply();
    }

    /**
     * The events stay queued for the next upload.
     */
    public synchronized void onEventsLoggedFailed() {
        android.util.Log.d("PAYU_ANALYTICS", "upload failed, " + getPendingEvents().length() + " events kept");
    }
}
