package com.cashfree.pg.cf_analytics;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.z;
import com.cashfree.pg.base.DataListener;
import com.cashfree.pg.base.JsonSerializable;
import com.cashfree.pg.cf_analytics.database.AnalyticsDbHelper;
import com.cashfree.pg.core.api.CFSession;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the user events of the active session while analytics is enabled (each also leaves a
 * breadcrumb), and hands them to AnalyticsService when flushed, whose uploader then sends them.
 */
public final class AnalyticsManager {

    public static final AnalyticsManager instance = new AnalyticsManager();

    public boolean enabled;

    /** The process's crash handler, installed once, at the first checkout's or subscription's start. */
    public static CrashHandler crashHandler;

    private final List<JsonSerializable> pending = new ArrayList<>();

    public void record(String name, Map<?, ?> params) {
        AnalyticsSession session = AnalyticsSessionHolder.session;
        // Nothing is recorded, neither the breadcrumb nor the event, before start() or while the
        // session is inactive.
        if (!enabled || !session.active) {
            return;
        }
        // Runs on the caller's thread, and the breadcrumb goes out before the event JSON is built.
        new AnalyticsTask(AnalyticsService.instance, name, params).run();
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
            event.put("session", String.valueOf(session.data));
            event.put("timestamp", System.currentTimeMillis());
            // A null map leaves the "params" key out entirely.
            if (params != null) {
                event.put("params", new JSONObject(params));
            }
        } catch (JSONException ignored) {
        }
        synchronized (pending) {
            // Queued as a JsonSerializable that returns this same JSON object each time.
            pending.add(() -> event);
        }
    }

    /**
     * A checkout or subscription starts: its events, breadcrumbs and crashes are recorded for its session,
     * and what earlier runs stored (a crash's report too) is uploaded.
     */
    public synchronized void start(Context context, CFSession cfSession) {
        AnalyticsService service = AnalyticsService.instance;
        Context app = context.getApplicationContext();
        // The uploader is rebuilt only when it is missing or was made for another application
        // context. Otherwise its store, executor and check are reused.
        if (service.uploader == null || service.uploader.h != app) {
            service.uploader = new d(app, new z(0, new AnalyticsDbHelper(app), Executors.newSingleThreadExecutor()),
                    new NetworkConnectivityCheck(app, 2));
        }
        // Set on every start, so uploads carry the latest checkout's session.
        service.uploader.session = cfSession;
        // Keeps the same entry list but points the weak listener at the uploader, so buffered
        // breadcrumbs are not lost. service.uploader holds the uploader strongly, so the reference
        // stays live.
        service.messageBuffer = new z(0, ((z) service.messageBuffer).b_2, new WeakReference<DataListener>(service.uploader));
        // There is one handler per process, and later starts only update its session id and flag.
        if (crashHandler == null) {
            crashHandler = new CrashHandler();
        }
        crashHandler.sessionId = cfSession.getPaymentSessionID();
        crashHandler.enabled = true;
        enabled = true;
        AnalyticsSessionHolder.session.data = cfSession.getPaymentSessionID();
        AnalyticsSessionHolder.session.active = true;
        // Uploads what is already stored at once, including reports from earlier runs.
        service.uploader.upload();
    }

    public void flush() {
        List<JsonSerializable> events;
        synchronized (pending) {
            // Copy and clear under the lock, then report outside it. This way record() is not held
            // up by reporting, and no event is reported twice.
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (JsonSerializable event : events) {
            AnalyticsService.instance.report(event, null);
        }
        // Without an uploader, the events still reach the outbox and wait there for one.
        if (AnalyticsService.instance.uploader != null) {
            AnalyticsService.instance.uploader.upload();
        }
    }
}
