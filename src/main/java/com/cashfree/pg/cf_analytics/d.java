package com.cashfree.pg.cf_analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bumptech.glide.load.resource.bitmap.z;
import com.cashfree.pg.base.DataListener;
import com.cashfree.pg.core.api.CFSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The analytics uploader (R8 name d): h the app context, c the event DAO (its b_2 the store) that
 * also holds the upload executor (its c), d the connectivity check the uploads ask first. It takes
 * the reports of AnalyticsService's outbox into the store, and uploads what the store holds; an
 * event the server took is dropped from the store. As the breadcrumb buffer's listener it keeps
 * the messages that go with the next report stored.
 */
public final class d implements DataListener {

    public final Context h;
    public final Object c;
    public final Object d;
    /** The checkout in progress: its environment and payment session tag the reports stored. */
    public CFSession session;
    /**
     * Guarded by this object's lock. onData and takeOutbox are both synchronized, so adding and
     * clearing never interleave.
     */
    private final List<String> breadcrumbs = new ArrayList<>();

    public d(Context context, Object executorHolder, NetworkConnectivityCheck connectivityCheck) {
        this.h = context;
        this.c = executorHolder;
        this.d = connectivityCheck;
    }

    @Override
    public synchronized void onData(Serializable message) {
        // A null message is stored as the text "null".
        breadcrumbs.add(String.valueOf(message));
    }

    /**
     * Stores each report of the outbox as a PAYMENT_EVENT row: the report as its attribute, the
     * report's payment session and the breadcrumbs as metadata.
     */
    public synchronized void takeOutbox() {
        SQLiteDatabase db = ((android.database.sqlite.SQLiteOpenHelper) ((z) c).b_2).getWritableDatabase();
        for (String json : AnalyticsService.instance.takeReports()) {
            // A fresh random id for each report links its attribute and metadata rows to the event
            // row.
            String id = UUID.randomUUID().toString();
            ContentValues row = new ContentValues();
            row.put("_id", id);
            row.put("environment", session.getCFEnvironment().name());
            row.put("source", "android");
            row.put("request_id", com.cashfree.pg.core.hidden.utils.CFNetworkUtil.getHeaders(session).get("x-request-id"));
            row.put("contexts", "Android " + android.os.Build.VERSION.RELEASE + "; " + android.os.Build.MODEL);
            String name;
            String sessionId;
            try {
                JSONObject report = new JSONObject(json);
                name = report.optString("event", "crash");
                // The session id comes from the report's "payment_session_id", then its "session",
                // then the current checkout's session.
                sessionId = report.optString("payment_session_id", report.optString("session", session.getPaymentSessionID()));
                // A report without a timestamp is stamped with the time it is stored.
                row.put("timestamp", report.optLong("timestamp", System.currentTimeMillis()));
            } catch (JSONException e) {
                // A report that is not valid JSON gets no rows. The breadcrumbs are kept for the
                // next report.
                continue;
            }
            db.insert("PAYMENT_EVENT", null, row);
            insert(db, "PAYMENT_EVENT_ATTRIBUTE", id, name, json);
            insert(db, "PAYMENT_EVENT_METADATA", id, "payment_session_id", sessionId);
            // The breadcrumbs go with the first report stored after they arrived. Clearing them
            // here keeps the next report from carrying them again.
            insert(db, "PAYMENT_EVENT_METADATA", id, "breadcrumbs", new JSONArray(breadcrumbs).toString());
            breadcrumbs.clear();
        }
    }

    private static void insert(SQLiteDatabase db, String table, String eventId, String name, String value) {
        ContentValues pair = new ContentValues();
        pair.put("event_id", eventId);
        pair.put("name", name);
        pair.put("value", value);
        db.insert(table, null, pair);
    }

    /** Takes the outbox into the store, then uploads the oldest stored events (AnalyticsTask(0)). */
    public void upload() {
        // Storing the outbox first on the caller's thread means the upload task, run on the
        // executor, also sees the reports queued up to now.
        takeOutbox();
        ((ExecutorService) ((z) c).c).execute(new AnalyticsTask(0, c, new androidx.compose.runtime.snapshots.g(this, 0)));
    }

    /** Removes an uploaded event and its attributes and metadata from the store. */
    public void onUploaded(com.cashfree.pg.cf_analytics.database.PaymentEventRecord stored) {
        SQLiteDatabase db = ((android.database.sqlite.SQLiteOpenHelper) ((z) c).b_2).getWritableDatabase();
        String[] id = {stored.id};
        // The three deletes run without a transaction; each table is cleared by the event id on
        // its own.
        db.delete("PAYMENT_EVENT", "_id = ?", id);
        db.delete("PAYMENT_EVENT_ATTRIBUTE", "event_id = ?", id);
        db.delete("PAYMENT_EVENT_METADATA", "event_id = ?", id);
    }
}
