package com.cashfree.pg.cf_analytics;

import android.content.Context;

/**
 * The analytics uploader (R8 name d): h the app context, c the holder of the upload executor (its c),
 * d the connectivity check the uploads ask first. An event the server took is dropped from the store.
 */
public final class d {

    public final Context h;
    public final Object c;
    public final Object d;

    public d(Context context, Object executorHolder, NetworkConnectivityCheck connectivityCheck) {
        this.h = context;
        this.c = executorHolder;
        this.d = connectivityCheck;
    }

    /** Removes an uploaded event and its attributes and metadata from the store. */
    public void onUploaded(com.cashfree.pg.cf_analytics.database.PaymentEventRecord stored) {
        android.database.sqlite.SQLiteDatabase db = new com.cashfree.pg.cf_analytics.database.AnalyticsDbHelper(h).getWritableDatabase();
        String[] id = {stored.id};
        db.delete("PAYMENT_EVENT", "_id = ?", id);
        db.delete("PAYMENT_EVENT_ATTRIBUTE", "event_id = ?", id);
        db.delete("PAYMENT_EVENT_METADATA", "event_id = ?", id);
    }
}
