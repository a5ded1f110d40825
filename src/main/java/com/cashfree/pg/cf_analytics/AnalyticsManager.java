package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.base.JsonSerializable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the user events of the active session while analytics is enabled, and hands them to
 * AnalyticsService when flushed.
 */
public final class AnalyticsManager {

    public static final AnalyticsManager instance = new AnalyticsManager();

    public boolean enabled;

    private final List<JsonSerializable> pending = new ArrayList<>();

    public void record(String name, Map<?, ?> params) {
        AnalyticsSession session = AnalyticsSessionHolder.session;
        if (!enabled || !session.active) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
            event.put("session", String.valueOf(session.data));
            event.put("timestamp", System.currentTimeMillis());
            if (params != null) {
                event.put("params", new JSONObject(params));
            }
        } catch (JSONException ignored) {
        }
        synchronized (pending) {
            pending.add(() -> event);
        }
    }

    public void flush() {
        List<JsonSerializable> events;
        synchronized (pending) {
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (JsonSerializable event : events) {
            AnalyticsService.instance.report(event, null);
        }
    }
}
