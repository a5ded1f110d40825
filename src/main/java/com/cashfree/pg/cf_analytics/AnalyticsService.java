package com.cashfree.pg.cf_analytics;

import com.bumptech.glide.load.resource.bitmap.z;
import com.cashfree.pg.base.DataListener;
import com.cashfree.pg.base.JsonSerializable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's reporting service: reports wait in order in the outbox until the uploader takes them;
 * messageBuffer holds the breadcrumb messages that go with them.
 */
public final class AnalyticsService {

    public static final AnalyticsService instance = new AnalyticsService();

    /**
     * The breadcrumb buffer: b_2 the buffered TextEntry list, c a weak reference to the
     * DataListener the entries are flushed to once it is live.
     */
    public Object messageBuffer = new z(0, new ArrayList<TextEntry>(), new WeakReference<DataListener>(null));

    /**
     * Guarded by its own monitor, because report() adds to it and takeReports() drains it under
     * the same lock.
     */
    private final List<String> outbox = new ArrayList<>();

    /** The uploader, from the first checkout's start on; it takes each report into its store at once. */
    public d uploader;

    /**
     * Queues the report's JSON; the listener, if given, is told the JSON that was queued.
     */
    public void report(JsonSerializable report, DataListener listener) {
        // Serialized before queuing, so later changes to the report do not alter what is sent.
        String json = report.toJSON().toString();
        synchronized (outbox) {
            outbox.add(json);
        }
        // With an uploader, the report moves to its store at once. Before the first start it waits
        // in the outbox.
        if (uploader != null) {
            uploader.takeOutbox();
        }
        if (listener != null) {
            // The listener is told only after queuing, and it gets the same text that was queued.
            listener.onData(json);
        }
    }

    /**
     * Hands the queued reports to the uploader and empties the outbox.
     */
    public List<String> takeReports() {
        synchronized (outbox) {
            // Copy and clear happen under one lock, so a report added meanwhile lands in this
            // batch or the next, never in both or neither.
            List<String> reports = new ArrayList<>(outbox);
            outbox.clear();
            return reports;
        }
    }
}
