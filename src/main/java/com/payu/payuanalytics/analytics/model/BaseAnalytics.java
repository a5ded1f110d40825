package com.payu.payuanalytics.analytics.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.payu.payuanalytics.analytics.network.BitmapCallback2;

import org.json.JSONArray;
import org.json.JSONException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * An analytics stream: logged events wait in the stream's preferences and are uploaded to the
 * collector that the app's meta-data payu_analytics_url names, one upload at a time; the upload's
 * callback (BitmapCallback2) reports them delivered, or a failure, which keeps them for the next one.
 */
public abstract class BaseAnalytics {

    public static final String KEY_EVENTS = "events";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final SharedPreferences store;
    public final Context context;
    // How many of the queued events the upload in flight carries (0: none in flight).
    private int uploading;

    protected BaseAnalytics(Context context, String storeName) {
        this.context = context.getApplicationContext();
        // Each stream has its own preferences file, and events stay there across restarts until
        // uploaded.
        this.store = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    /**
     * Queues one event, a JSON object as text, and uploads the queue.
     */
    public synchronized void log(String event) {
        JSONArray events = getPendingEvents();
        try {
            events.put(new org.json.JSONObject(event));
        } catch (JSONException e) {
            // Text that is not a JSON object is queued as a plain string rather than dropped.
            events.put(event);
        }
        // apply() updates the in-memory copy at once, so the next getPendingEvents sees this
        // event.
        store.edit().putString(KEY_EVENTS, events.toString()).apply();
        upload();
    }

    public synchronized JSONArray getPendingEvents() {
        try {
            return new JSONArray(store.getString(KEY_EVENTS, "[]"));
        } catch (JSONException e) {
            // Unreadable stored text counts as an empty queue, and the next write replaces it.
            return new JSONArray();
        }
    }

    /** Posts the queued events as a JSON array, unless an upload is in flight or no collector is set. */
    public synchronized void upload() {
        String url = collectorUrl();
        JSONArray events = getPendingEvents();
        // Without payu_analytics_url, events only accumulate.
        if (uploading > 0 || url == null || events.length() == 0) {
            return;
        }
        // Counts this snapshot; events logged during the upload are appended after it.
        uploading = events.length();
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(events.toString(), MediaType.parse("application/json"))).build();
        CLIENT.newCall(request).enqueue(new BitmapCallback2(new com.cashfree.pg.image_caching.a(null, null, this), 0));
    }

    private String collectorUrl() {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("payu_analytics_url");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The uploaded events leave the queue; those logged meanwhile go up next. */
    public synchronized void onEventsLoggedSuccessful(String response) {
        JSONArray events = getPendingEvents();
        JSONArray rest = new JSONArray();
        // Drops the first uploading entries, the ones sent. With 3 sent and 2 logged meanwhile, 5
        // are stored and 2 are kept.
        for (int i = uploading; i < events.length(); i++) {
            rest.put(events.opt(i));
        }
        store.edit().putString(KEY_EVENTS, rest.toString()).apply();
        uploading = 0;
        upload();
    }

    /**
     * The events stay queued for the next upload.
     */
    public synchronized void onEventsLoggedFailed() {
        // No retry here; the kept events go up with the next log() call.
        uploading = 0;
        android.util.Log.d("PAYU_ANALYTICS", "upload failed, " + getPendingEvents().length() + " events kept");
    }
}
