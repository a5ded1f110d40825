/*
 * Packs three captured objects and an integer kind into one object that can act as any of the
 * callback interfaces the class implements. These cover track-list building, listener dispatch,
 * SQLite event storage and metrics, messaging-token storage, payment-request dispatch,
 * location-settings errors and UPI payment results. Each interface method casts b, c_2 and d to
 * the types its caller stored there, so the constructor's argument order must match the method
 * that will later run. Only apply() and d() branch on the kind; the other methods ignore it. f()
 * builds a second instance with kind 6 and passes it to the event store's d method, then unboxes
 * that result as a Long.
 */
package androidx.media3.exoplayer.source;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.gms.common.api.Status;
import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.FirebaseMessaging;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class H implements androidx.media3.common.util.f, androidx.media3.exoplayer.trackselection.n, com.google.android.gms.tasks.e, CFUPIUtil.UPIAppsCallback, com.google.android.datatransport.runtime.synchronization.b, com.google.android.datatransport.runtime.scheduling.persistence.f, com.google.android.gms.tasks.h, com.payu.india.Interfaces.a, com.payu.upisdk.upi.b {
    // Selects which callback body apply() and d() run.
    public final int a_3;
    /**
     * Captured values with no fixed type: each callback method casts them to its own types, so a
     * mismatched kind or argument order shows up only as a ClassCastException when the callback
     * fires.
     */
    public final Object b;
    public final Object c_2;
    public final Object d;

    /**
     * Stores the arguments unchanged with no checks. The parameter names do not limit what may be
     * passed: for kind 6, b is the event store, c_2 the event and d the transport context.
     */
    public H(Object context, Object runnable, Object extra, int kind) {
        this.a_3 = kind;
        this.b = context;
        this.c_2 = runnable;
        this.d = extra;
    }

    @Override
    public ImmutableList a(int index, androidx.media3.common.T trackGroup, int[] formatSupport) {
        androidx.media3.exoplayer.trackselection.k params = (androidx.media3.exoplayer.trackselection.k) this.b;
        String firstValue = (String) this.c_2;
        String secondValue = (String) this.d;
        // Loops over indices 0 to trackGroup.a_3 minus 1, so formatSupport needs at least that
        // many entries. For a group of 3, the list holds entries for track indices 0, 1 and 2. An
        // empty group yields an empty list.
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < trackGroup.a_3; trackIndex++) {
            builder.add(new androidx.media3.exoplayer.trackselection.m(index, trackGroup, trackIndex, params, formatSupport[trackIndex], firstValue, secondValue));
        }
        return builder.build();
    }

    /**
     * Forwards drmInfo.a and the two captured objects to the listener. The listener must be a J,
     * or the cast throws.
     */
    @Override
    public void accept(Object listener) {
        androidx.media3.exoplayer.drm.f drmInfo = (androidx.media3.exoplayer.drm.f) this.b;
        C eventInfo = (C) this.c_2;
        androidx.media3.exoplayer.rtsp.reader.g mediaInfo = (androidx.media3.exoplayer.rtsp.reader.g) this.d;
        ((J) listener).d(drmInfo.a, eventInfo, mediaInfo);
    }

    @Override
    public Object apply(Object arg) {
        switch (this.a_3) {
            // Kind 6 inserts one event and returns its row id, or -1 when the store is full.
            case 6:
                Long rowId = -1L;
                com.google.android.datatransport.runtime.scheduling.persistence.h store = (com.google.android.datatransport.runtime.scheduling.persistence.h) this.b;
                com.google.android.datatransport.runtime.h event = (com.google.android.datatransport.runtime.h) this.c_2;
                com.google.android.datatransport.runtime.l payload = event.c;
                String transportName = event.a;
                com.google.android.datatransport.runtime.i targetContext = (com.google.android.datatransport.runtime.i) this.d;

                SQLiteDatabase database = (SQLiteDatabase) arg;
                // Holds the database size in bytes, not pages: page_count times page_size. For
                // example, 1000 pages of 4096 bytes gives 4,096,000. Both queries go through
                // store.a() rather than the database passed in as arg.
                long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.a().compileStatement("PRAGMA page_size").simpleQueryForLong();
                com.google.android.datatransport.runtime.scheduling.persistence.a config = store.d;
                // At or above the configured limit, the event is not stored. One CACHE_FULL drop
                // is counted for its transport name, and -1 is returned.
                if (pageCount >= config.a) {
                    store.j(1L, com.google.android.datatransport.runtime.firebase.transport.c.CACHE_FULL, transportName);
                    return rowId;
                }
                // Reuses the row of an existing transport context. Otherwise it inserts a new row
                // with next_request_ms 0 and takes the insert's row id. Extras are stored as
                // Base64 text only when present; flag 0 is the default encoding.
                Long existingId = com.google.android.datatransport.runtime.scheduling.persistence.h.c(database, targetContext);
                if (existingId != null) {
                    rowId = existingId;
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", targetContext.a);
                    contextValues.put("priority", Integer.valueOf(com.google.android.datatransport.runtime.util.a.a(targetContext.c)));
                    contextValues.put("next_request_ms", 0);
                    byte[] extras = targetContext.b;
                    if (extras != null) {
                        contextValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    rowId = Long.valueOf(database.insert("transport_contexts", null, contextValues));
                }
                int maxBlobSize = config.e;
                // A payload exactly as long as the limit still counts as inline; only longer
                // payloads are split.
                boolean inline = payload.b.length <= maxBlobSize;
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", rowId);
                eventValues.put("transport_name", transportName);
                eventValues.put("timestamp_ms", Long.valueOf(event.d));
                eventValues.put("uptime_ms", Long.valueOf(event.e));
                eventValues.put("payload_encoding", payload.a.a);
                eventValues.put("code", event.b);
                eventValues.put("num_attempts", 0);
                eventValues.put("inline", Boolean.valueOf(inline));
                byte[] payloadBytes = payload.b;
                // For non-inline events, the payload column holds an empty array, and the bytes go
                // to event_payloads after the event row exists, because the chunks need its id.
                eventValues.put("payload", inline ? payloadBytes : new byte[0]);
                long eventId = database.insert("events", null, eventValues);
                if (!inline) {
                    // Payloads over the inline limit are stored as ordered chunks.
                    int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxBlobSize);
                    // Chunks are numbered from 1. For a 250-byte payload with a 100-byte limit,
                    // ceil(2.5) gives 3 chunks: bytes 0-100, 100-200 and 200-250, with
                    // sequence_num 1, 2 and 3. The last chunk is cut short by Math.min.
                    for (int chunk = 1; chunk <= chunkCount; chunk++) {
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(chunk));
                        chunkValues.put("bytes", Arrays.copyOfRange(payloadBytes, (chunk - 1) * maxBlobSize, Math.min(chunk * maxBlobSize, payloadBytes.length)));
                        database.insert("event_payloads", null, chunkValues);
                    }
                }
                // Adds one event_metadata row per entry in the event's map. An empty map adds
                // none.
                for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(eventId));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, metadataValues);
                }
                // Replaces the context id held in rowId with the new event's id, so callers
                // receive the event row id.
                rowId = Long.valueOf(eventId);
                return rowId;
            // Kind 7 turns each cursor row into an event and appends it to the captured results
            // list. The method's own return value is null.
            case 7:
                com.google.android.datatransport.runtime.scheduling.persistence.h eventStore = (com.google.android.datatransport.runtime.scheduling.persistence.h) this.b;
                ArrayList results = (ArrayList) this.c_2;
                com.google.android.datatransport.runtime.i transportContext = (com.google.android.datatransport.runtime.i) this.d;
                Cursor cursor = (Cursor) arg;
                while (cursor.moveToNext()) {
                    // The cursor's columns are read by position: 0 is the id, 1 the transport
                    // name, 2 and 3 the two times, 4 the encoding, 5 the inline payload, 6 an
                    // optional code and 7 the inline flag. The query that fills the cursor must
                    // keep this order.
                    long id = cursor.getLong(0);
                    boolean isInline = cursor.getInt(7) != 0;
                    androidx.appcompat.widget.u eventBuilder = new androidx.appcompat.widget.u(4);
                    eventBuilder.g_2 = new HashMap();
                    String name = cursor.getString(1);
                    // A row without a transport name aborts the whole read with an exception, so
                    // events already added to results stay there.
                    if (name == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    eventBuilder.b_2 = name;
                    eventBuilder.e_2 = cursor.getLong(2);
                    eventBuilder.f = cursor.getLong(3);
                    if (isInline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to the store's default encoding h.f.
                        com.google.android.datatransport.c encoding = encodingName == null ? com.google.android.datatransport.runtime.scheduling.persistence.h.f : new com.google.android.datatransport.c(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        eventBuilder.d_2 = new com.google.android.datatransport.runtime.l(encoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        com.google.android.datatransport.c encoding = encodingName == null ? com.google.android.datatransport.runtime.scheduling.persistence.h.f : new com.google.android.datatransport.c(encodingName);
                        // Reads the chunks for this event ordered by sequence_num, so they are
                        // joined back in the order they were written.
                        Cursor payloadCursor = eventStore.a().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num");
                        try {
                            ArrayList parts = new ArrayList();
                            int totalLength = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] part = payloadCursor.getBlob(0);
                                parts.add(part);
                                totalLength += part.length;
                            }
                            // Joins the chunks into one array sized to their total length. Chunks
                            // of 100, 100 and 50 bytes give a 250-byte payload. If no chunk rows
                            // exist, the payload is an empty array.
                            byte[] bytes = new byte[totalLength];
                            int offset = 0;
                            for (int partIndex = 0; partIndex < parts.size(); partIndex++) {
                                byte[] piece = (byte[]) parts.get(partIndex);
                                System.arraycopy(piece, 0, bytes, offset, piece.length);
                                offset += piece.length;
                            }
                            eventBuilder.d_2 = new com.google.android.datatransport.runtime.l(encoding, bytes);
                        } finally {
                            // Closes the chunk cursor even when reading or copying throws.
                            payloadCursor.close();
                        }
                    }
                    // Sets the code only when the column is non-null, so a stored null stays unset
                    // on the built event.
                    if (!cursor.isNull(6)) {
                        eventBuilder.c_2 = Integer.valueOf(cursor.getInt(6));
                    }
                    com.google.android.datatransport.runtime.h builtEvent = eventBuilder.X();
                    // Each result pairs the database id with the captured transport context rather
                    // than a context read from the row.
                    results.add(new com.google.android.datatransport.runtime.scheduling.persistence.b(id, transportContext, builtEvent));
                }
                return null;
            // The default kind builds a metrics report. It groups dropped-event counts by log
            // source, then adds the time window since the last upload and the storage size.
            default:
                com.google.android.datatransport.runtime.scheduling.persistence.h metricsStore = (com.google.android.datatransport.runtime.scheduling.persistence.h) this.b;
                HashMap droppedByName = (HashMap) this.c_2;
                com.google.firebase.messaging.w metricsBuilder = (com.google.firebase.messaging.w) this.d;

                Cursor dropCursor = (Cursor) arg;
                while (dropCursor.moveToNext()) {
                    // Row columns are: 0 the log source, 1 the numeric drop reason, 2 the dropped
                    // count.
                    String logSource = dropCursor.getString(0);
                    int reasonCode = dropCursor.getInt(1);
                    // Maps the numeric code to the first reason whose getNumber() matches, trying
                    // REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG,
                    // MAX_RETRIES_REACHED, INVALID_PAYLOD and SERVER_ERROR in turn. An unmatched
                    // code is logged and treated as REASON_UNKNOWN.
                    Object reason = com.google.android.datatransport.runtime.firebase.transport.c.REASON_UNKNOWN;
                    if (reasonCode != ((com.google.android.datatransport.runtime.firebase.transport.c) reason).getNumber()) {
                        reason = com.google.android.datatransport.runtime.firebase.transport.c.MESSAGE_TOO_OLD;
                        if (reasonCode != ((com.google.android.datatransport.runtime.firebase.transport.c) reason).getNumber()) {
                            reason = com.google.android.datatransport.runtime.firebase.transport.c.CACHE_FULL;
                            if (reasonCode != ((com.google.android.datatransport.runtime.firebase.transport.c) reason).getNumber()) {
                                reason = com.google.android.datatransport.runtime.firebase.transport.c.PAYLOAD_TOO_BIG;
                                if (reasonCode != ((com.google.android.datatransport.runtime.firebase.transport.c) reason).getNumber()) {
                                    reason = com.google.android.datatransport.runtime.firebase.transport.c.MAX_RETRIES_REACHED;
                                    if (reasonCode != ((com.google.android.datatransport.runtime.firebase.transport.c) reason).getNumber()) {
                                        reason = com.google.android.datatransport.runtime.firebase.transport.c.INVALID_PAYLOD;
                                        if (reasonCode != ((com.google.android.datatransport.runtime.firebase.transport.c) reason).getNumber()) {
                                            reason = com.google.android.datatransport.runtime.firebase.transport.c.SERVER_ERROR;
                                            if (reasonCode != ((com.google.android.datatransport.runtime.firebase.transport.c) reason).getNumber()) {
                                                com.payu.socketverification.util.a.o("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                                                reason = com.google.android.datatransport.runtime.firebase.transport.c.REASON_UNKNOWN;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    long droppedCount = dropCursor.getLong(2);
                    // Creates the list the first time a source appears. Later rows for the same
                    // source append to it in cursor order.
                    if (!droppedByName.containsKey(logSource)) {
                        droppedByName.put(logSource, new ArrayList());
                    }
                    ((List) droppedByName.get(logSource)).add(new com.google.android.datatransport.runtime.firebase.transport.d(droppedCount, (com.google.android.datatransport.runtime.firebase.transport.c) reason));
                }
                // Adds one source entry per map key to the builder's list. HashMap iteration gives
                // no fixed order of sources.
                for (Map.Entry sourceEntry : (Set<Map.Entry>) droppedByName.entrySet()) {
                    int ignoredCount = com.google.android.datatransport.runtime.firebase.transport.e.c;
                    new ArrayList();
                    String sourceName = (String) sourceEntry.getKey();
                    List droppedList = Collections.unmodifiableList((List) sourceEntry.getValue());
                    com.google.android.datatransport.runtime.firebase.transport.e sourceMetrics = new com.google.android.datatransport.runtime.firebase.transport.e(sourceName, droppedList);
                    ((ArrayList) metricsBuilder.c_2).add(sourceMetrics);
                }
                long now = metricsStore.b.h();
                SQLiteDatabase metricsDatabase = metricsStore.a();
                // Reads the last upload time inside a transaction. The window runs from that
                // stored value to the clock reading taken just before.
                metricsDatabase.beginTransaction();
                com.google.android.datatransport.runtime.firebase.transport.g timeWindow;
                try {
                    Cursor stateCursor = metricsDatabase.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        stateCursor.moveToNext();
                        timeWindow = new com.google.android.datatransport.runtime.firebase.transport.g(stateCursor.getLong(0), now);
                    } finally {
                        stateCursor.close();
                    }
                    // The transaction is marked successful only when the read finished.
                    // endTransaction runs in the finally block either way.
                    metricsDatabase.setTransactionSuccessful();
                } finally {
                    metricsDatabase.endTransaction();
                }
                metricsBuilder.b_2 = timeWindow;
                long storageSize = metricsStore.a().compileStatement("PRAGMA page_count").simpleQueryForLong() * metricsStore.a().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // Pairs the current database size in bytes with the limit from the shared default
                // config a.f, not the store's own config d.
                com.google.android.datatransport.runtime.firebase.transport.f storageMetrics = new com.google.android.datatransport.runtime.firebase.transport.f(storageSize, com.google.android.datatransport.runtime.scheduling.persistence.a.f.a);
                metricsBuilder.d_2 = new com.google.android.datatransport.runtime.firebase.transport.b(storageMetrics);
                // The report is assembled from the builder's four fields, so all must be set
                // before this point: window, source list, storage block and the string from
                // metricsStore.e.
                metricsBuilder.a_3 = (String) metricsStore.e.get();
                return new com.google.android.datatransport.runtime.firebase.transport.a((com.google.android.datatransport.runtime.firebase.transport.g) metricsBuilder.b_2, (List) Collections.unmodifiableList((ArrayList) metricsBuilder.c_2), (com.google.android.datatransport.runtime.firebase.transport.b) metricsBuilder.d_2, (String) metricsBuilder.a_3);
        }
    }

    /**
     * Persists a fresh messaging token, broadcasts it when it changed, and returns what l produces
     * for the token.
     */
    @Override
    public com.google.android.gms.tasks.n b(Object token) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.b;
        String scope = (String) this.c_2;
        com.google.firebase.messaging.x cachedToken = (com.google.firebase.messaging.x) this.d;
        com.google.android.material.internal.c tokenStore = FirebaseMessaging.d(firebaseMessaging.b);
        String subtype = firebaseMessaging.e();
        String versionCode = firebaseMessaging.i.b();
        // Serializes the token with the current time and the app version code. It writes the value
        // under a key built from the subtype and scope, while holding the token store's lock. A
        // null serialization leaves the stored value untouched. commit() writes synchronously
        // before the lock is released.
        synchronized (tokenStore) {
            String serialized = com.google.firebase.messaging.x.a(System.currentTimeMillis(), (String) token, versionCode);
            if (serialized != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) tokenStore.b).edit();
                editor.putString(com.google.android.material.internal.c.b(subtype, scope), serialized);
                editor.commit();
            }
        }
        // A broadcast goes out only when no cached token exists or the new token differs from it,
        // and only for the app named "[DEFAULT]". A repeat of the same token stays silent.
        if (cachedToken == null || !((String) token).equals(cachedToken.a)) {
            com.google.firebase.g app = firebaseMessaging.a;
            app.a();
            if ("[DEFAULT]".equals(app.b_2)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    app.a();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.b_2);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", (String) token);
                new com.google.firebase.messaging.k(firebaseMessaging.b).b(intent);
            }
        }
        return androidx.media3.common.audio.c.l((String) token);
    }

    /**
     * Each branch follows the same order. First it stores hashMap as session data under the
     * session's b_2 key. Next it sets the request string on the session's request object c_2. Last
     * it runs a task, given the listener, on that object. The task runs last so that it sees both
     * the session data and the request.
     */
    @Override
    public void d(HashMap hashMap) {
        switch (this.a_3) {
            case 10:
                com.payu.ui.k offerSession = (com.payu.ui.k) this.b;
                com.payu.india.Model.validateOffer.c offerValidation = (com.payu.india.Model.validateOffer.c) this.c_2;
                com.payu.checkoutpro.models.n offerListener = (com.payu.checkoutpro.models.n) this.d;
                com.google.android.material.internal.q.getInstance().setSessionData((String) offerSession.b_2, hashMap);
                ((com.payu.india.Model.O) offerSession.c_2).a(offerValidation.c());
                new com.payu.india.Tasks.o(offerListener).b((com.payu.india.Model.O) offerSession.c_2);
                return;
            case 11:
                com.payu.ui.k lookupSession = (com.payu.ui.k) this.b;
                com.payu.india.Model.k lookupRequest = (com.payu.india.Model.k) this.c_2;
                com.payu.checkoutpro.models.x lookupListener = (com.payu.checkoutpro.models.x) this.d;
                com.google.android.material.internal.q.getInstance().setSessionData((String) lookupSession.b_2, hashMap);
                ((com.payu.india.Model.O) lookupSession.c_2).a(lookupRequest.c());
                com.payu.india.Tasks.f lookupTask = new com.payu.india.Tasks.f(1);
                lookupTask.i = lookupListener;
                lookupTask.b((com.payu.india.Model.O) lookupSession.c_2);
                return;
            case 12:
                com.payu.ui.k binSession = (com.payu.ui.k) this.b;
                com.payu.india.Model.binBaseDetails.b binRequest = (com.payu.india.Model.binBaseDetails.b) this.c_2;
                com.payu.checkoutpro.models.b binListener = (com.payu.checkoutpro.models.b) this.d;
                com.google.android.material.internal.q.getInstance().setSessionData((String) binSession.b_2, hashMap);
                ((com.payu.india.Model.O) binSession.c_2).a(binRequest.c());
                new com.payu.india.Tasks.b(binListener).b((com.payu.india.Model.O) binSession.c_2);
                return;
            case 13:
                com.payu.ui.k quickPaySession = (com.payu.ui.k) this.b;
                com.payu.india.Model.QuickPay.b quickPayRequest = (com.payu.india.Model.QuickPay.b) this.c_2;
                com.payu.checkoutpro.models.y quickPayListener = (com.payu.checkoutpro.models.y) this.d;
                com.google.android.material.internal.q.getInstance().setSessionData((String) quickPaySession.b_2, hashMap);
                ((com.payu.india.Model.O) quickPaySession.c_2).a(quickPayRequest.c());
                new com.payu.india.Tasks.l(quickPayListener).b((com.payu.india.Model.O) quickPaySession.c_2);
                return;
            case 14:
                com.payu.ui.k urlSession = (com.payu.ui.k) this.b;
                com.payu.checkoutpro.models.s urlListener = (com.payu.checkoutpro.models.s) this.d;
                com.google.android.material.internal.q.getInstance().setSessionData((String) urlSession.b_2, hashMap);
                ((com.payu.india.Model.O) urlSession.c_2).a((String) this.c_2);
                // The int passed to the task's constructor selects between variants of the same
                // task class; kind 11 uses 1 and this kind uses 0.
                com.payu.india.Tasks.f urlTask = new com.payu.india.Tasks.f(0);
                urlTask.i = urlListener;
                urlTask.b((com.payu.india.Model.O) urlSession.c_2);
                return;
            case 15:
                com.payu.ui.k feeSession = (com.payu.ui.k) this.b;
                com.payu.india.Model.fetchConvenienceFee.e feeRequest = (com.payu.india.Model.fetchConvenienceFee.e) this.c_2;
                com.payu.checkoutpro.models.p feeListener = (com.payu.checkoutpro.models.p) this.d;
                com.google.android.material.internal.q.getInstance().setSessionData((String) feeSession.b_2, hashMap);
                ((com.payu.india.Model.O) feeSession.c_2).a(feeRequest.c());
                new com.payu.india.Tasks.e(feeListener).b((com.payu.india.Model.O) feeSession.c_2);
                return;
            case 16:
                com.payu.ui.k savedQuickPaySession = (com.payu.ui.k) this.b;
                com.payu.india.Model.QuickPay.a savedQuickPayRequest = (com.payu.india.Model.QuickPay.a) this.c_2;
                com.payu.checkoutpro.models.y savedQuickPayListener = (com.payu.checkoutpro.models.y) this.d;
                com.google.android.material.internal.q.getInstance().setSessionData((String) savedQuickPaySession.b_2, hashMap);
                ((com.payu.india.Model.O) savedQuickPaySession.c_2).a(savedQuickPayRequest.c());
                new com.payu.india.Tasks.k(savedQuickPayListener).b((com.payu.india.Model.O) savedQuickPaySession.c_2);
                return;
            case 17:
                com.payu.ui.k detailsSession = (com.payu.ui.k) this.b;
                com.payu.india.Model.e detailsRequest = (com.payu.india.Model.e) this.c_2;
                com.payu.checkoutpro.models.d detailsListener = (com.payu.checkoutpro.models.d) this.d;
                com.google.android.material.internal.q.getInstance().setSessionData((String) detailsSession.b_2, hashMap);
                ((com.payu.india.Model.O) detailsSession.c_2).a(detailsRequest.c());
                com.payu.india.Tasks.g detailsTask = new com.payu.india.Tasks.g(1);
                detailsTask.i = detailsListener;
                detailsTask.b((com.payu.india.Model.O) detailsSession.c_2);
                return;
            case 18:
                com.payu.ui.k fetchOfferSession = (com.payu.ui.k) this.b;
                com.payu.india.Model.FetchOffer.a fetchOfferRequest = (com.payu.india.Model.FetchOffer.a) this.c_2;
                com.payu.checkoutpro.models.t fetchOfferListener = (com.payu.checkoutpro.models.t) this.d;
                com.google.android.material.internal.q.getInstance().setSessionData((String) fetchOfferSession.b_2, hashMap);
                ((com.payu.india.Model.O) fetchOfferSession.c_2).a(fetchOfferRequest.d());
                com.payu.india.Tasks.g fetchOfferTask = new com.payu.india.Tasks.g(0);
                fetchOfferTask.i = fetchOfferListener;
                fetchOfferTask.b((com.payu.india.Model.O) fetchOfferSession.c_2);
                return;
            default:
                com.payu.ui.k statusSession = (com.payu.ui.k) this.b;
                com.payu.india.Model.QuickPay.d quickPayStatusRequest = (com.payu.india.Model.QuickPay.d) this.c_2;
                com.payu.checkoutpro.models.c statusListener = (com.payu.checkoutpro.models.c) this.d;
                com.google.android.material.internal.q.getInstance().setSessionData((String) statusSession.b_2, hashMap);
                ((com.payu.india.Model.O) statusSession.c_2).a(quickPayStatusRequest.c());
                com.payu.ui.k task = statusSession;
                // The default kind stores the new task in the session's d field, replacing any
                // earlier value, then reads it back from there to run it.
                task.d = new com.payu.india.Tasks.m(statusListener);
                com.payu.ui.k owner = statusSession;
                com.payu.india.Tasks.base.d pendingTask = (com.payu.india.Tasks.base.d) owner.d;
                pendingTask.b((com.payu.india.Model.O) statusSession.c_2);
                return;
        }
    }

    /**
     * Logs the event when debug logging is on, then stores it and asks for a schedule.
     */
    @Override
    public Object f() {
        com.google.android.datatransport.runtime.scheduling.a scheduler = (com.google.android.datatransport.runtime.scheduling.a) this.b;
        com.google.android.datatransport.runtime.i transportContext = (com.google.android.datatransport.runtime.i) this.c_2;
        com.google.android.datatransport.runtime.h event = (com.google.android.datatransport.runtime.h) this.d;
        com.google.android.datatransport.runtime.scheduling.persistence.h eventStore = (com.google.android.datatransport.runtime.scheduling.persistence.h) scheduler.d;
        com.google.android.datatransport.d priority = transportContext.c;
        String eventName = event.a;
        String backendName = transportContext.a;
        String logTag = com.payu.socketverification.util.a.z("SQLiteEventStore");
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, "Storing event with priority=" + priority + ", name=" + eventName + " for destination " + backendName);
        }
        ((Long) eventStore.d(new H(eventStore, event, transportContext, 6))).longValue();
        // Scheduling runs after the store call returns, even when the store was full and nothing
        // was inserted.
        scheduler.a.a(transportContext, 1, false);
        return null;
    }

    /**
     * Reports location services as disabled unless the error can be resolved. Only status 8502 on
     * a plain error and status 6 on a resolvable one lead anywhere else.
     */
    @Override
    public void h(Exception error) {
        com.baseflow.geolocator.location.d locationManager = (com.baseflow.geolocator.location.d) this.b;
        Activity activity = (Activity) this.c_2;
        com.baseflow.geolocator.errors.a errorCallback = (com.baseflow.geolocator.errors.a) this.d;
        // Any error other than a j is cast to d. Status 8502 then retries through
        // locationManager.h with its f value.
        if (!(error instanceof com.google.android.gms.common.api.j)) {
            if (((com.google.android.gms.common.api.d) error).a_3.a != 8502) {
                errorCallback.b(com.baseflow.geolocator.errors.c.locationServicesDisabled);
                return;
            } else {
                locationManager.h(locationManager.f);
                return;
            }
        }
        // Resolving needs an activity to launch the intent from. Without one, the error is
        // reported instead.
        if (activity == null) {
            errorCallback.b(com.baseflow.geolocator.errors.c.locationServicesDisabled);
            return;
        }
        Status status = ((com.google.android.gms.common.api.j) error).a_3;
        if (status.a != 6) {
            errorCallback.b(com.baseflow.geolocator.errors.c.locationServicesDisabled);
            return;
        }
        // Launches the status's resolution intent with the manager's e_2 request code. With a null
        // pending intent nothing is launched and no error is reported. A failed send is reported
        // as disabled.
        try {
            int requestCode = locationManager.e_2;
            PendingIntent pendingIntent = status.c;
            if (pendingIntent != null) {
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
            }
        } catch (IntentSender.SendIntentException unused) {
            errorCallback.b(com.baseflow.geolocator.errors.c.locationServicesDisabled);
        }
    }

    /**
     * Offers quick checkout only when the activity's w flag is set and the stored
     * quick_checkout_shown value does not parse as true. parseBoolean treats a missing value as
     * false, so a null value still shows it.
     */
    @Override
    public void onUPIAppsFetched(ArrayList upiAPPDetailList) {
        CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = (CashfreeNativeCheckoutActivity) this.b;
        ArrayList checkoutItems = (ArrayList) this.c_2;
        ConfigResponse response = (ConfigResponse) this.d;
        if (cashfreeNativeCheckoutActivity.w) {
            if (!Boolean.parseBoolean(com.cashfree.pg.ui.hidden.persistence.a.b.a_3.o("quick_checkout_shown"))) {
                cashfreeNativeCheckoutActivity.c.M(checkoutItems, response.getPaymentModes(), response.getOrderDetails(), upiAPPDetailList, cashfreeNativeCheckoutActivity);
            }
        }
        CashfreeNativeCheckoutActivity activity = cashfreeNativeCheckoutActivity;
        // The UI-thread runnable is posted on every call, whether or not quick checkout was
        // offered.
        activity.runOnUiThread(new androidx.media3.exoplayer.audio.w((Activity) activity, response, checkoutItems, upiAPPDetailList, 2));
    }

    /**
     * Reports the payment result to the SDK's shared callback, then signals back approval through
     * it.
     */
    @Override
    public void run() {
        PaymentResponseUpiSdkFragment paymentResponseUpiSdkFragment = (PaymentResponseUpiSdkFragment) this.b;
        String status = (String) this.c_2;
        String response = (String) this.d;
        // Only the exact, case-sensitive string "success" counts as success; any other status
        // takes the failure path. Without a registered callback, each path only logs.
        if (status.equals("success")) {
            com.payu.upisdk.UpiSdkState upiSdk = com.payu.upisdk.UpiSdkState.SINGLETON;
            if (upiSdk.cbListener != null) {
                paymentResponseUpiSdkFragment.a("socket_trxn_status_upi_sdk", "success_transaction");
                upiSdk.cbListener.onPaymentSuccess(response, null);
            } else {
                com.payu.upisdk.util.LogUtils.d("Class Name: " + paymentResponseUpiSdkFragment.getClass().getCanonicalName() + "Upi callback class should not be null onPaymentSuccess");
            }
        } else {
            com.payu.upisdk.UpiSdkState upiSdk = com.payu.upisdk.UpiSdkState.SINGLETON;
            if (upiSdk.cbListener != null) {
                paymentResponseUpiSdkFragment.a("socket_trxn_status_upi_sdk", "failure_transaction");
                upiSdk.cbListener.onPaymentFailure(response, null);
            } else {
                com.payu.upisdk.util.LogUtils.d("Class Name: " + paymentResponseUpiSdkFragment.getClass().getCanonicalName() + "Upi callback class should not be null onPaymentFailure");
            }
        }
        // Runs after the success or failure report whenever a callback is registered, so the
        // callback sees the result before onBackApprove.
        PayUUPICallback payUPICallback = com.payu.upisdk.UpiSdkState.SINGLETON.cbListener;
        if (payUPICallback != null) {
            payUPICallback.onBackApprove();
        }
    }
}
