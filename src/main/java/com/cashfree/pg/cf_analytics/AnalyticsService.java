package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.base.DataListener;
import com.cashfree.pg.base.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's reporting service: reports wait in order in the outbox until the uploader takes them;
 * messageBuffer holds the breadcrumb messages that go with them.
 */
public final class AnalyticsService {

    public static final AnalyticsService instance = new AnalyticsService();

    public Object messageBuffer;

    private final List<String> outbox = new ArrayList<>();

    /**
     * Queues the report's JSON; the listener, if given, is told the JSON that was queued.
     */
    public void report(JsonSerializable report, DataListener listener) {
        String json = report.toJSON().toString();
        synchronized (outbox) {
            outbox.add(json);
        }
        if (listener != null) {
            listener.onData(json);
        }
    }

    /**
     * Hands the queued reports to the uploader and empties the outbox.
     */
    public List<String> takeReports() {
        synchronized (outbox) {
            List<String> reports = new ArrayList<>(outbox);
            outbox.clear();
            return reports;
        }
    }
}
