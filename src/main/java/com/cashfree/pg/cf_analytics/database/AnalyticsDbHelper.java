/*
 * Creates and replaces the SQLite schema for stored analytics events. Each event is one
 * PAYMENT_EVENT row, and its name/value pairs sit in two side tables keyed by event_id.
 */
package com.cashfree.pg.cf_analytics.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's analytics store: PAYMENT_EVENT holds the events waiting for upload, oldest first by
 * timestamp; PAYMENT_EVENT_ATTRIBUTE and PAYMENT_EVENT_METADATA hold each event's name/value pairs.
 */
public final class AnalyticsDbHelper extends SQLiteOpenHelper {

    private static final String NAME = "cf_analytics.db";
    /**
     * Raising this number runs onUpgrade on existing installs, and onUpgrade discards every event
     * still waiting for upload.
     */
    private static final int VERSION = 1;

    public AnalyticsDbHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PAYMENT_EVENT (_id TEXT PRIMARY KEY, environment TEXT, sdk_version TEXT, "
                + "source TEXT, request_id TEXT, release_version TEXT, contexts TEXT, timestamp INTEGER)");
        // event_id holds the PAYMENT_EVENT _id with no foreign key, so deleting an event does not
        // delete its pairs; each table has to be cleared on its own.
        db.execSQL("CREATE TABLE PAYMENT_EVENT_ATTRIBUTE (event_id TEXT, name TEXT, value TEXT)");
        db.execSQL("CREATE TABLE PAYMENT_EVENT_METADATA (event_id TEXT, name TEXT, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On any version change, all three tables are dropped and rebuilt empty, not migrated.
        db.execSQL("DROP TABLE IF EXISTS PAYMENT_EVENT");
        db.execSQL("DROP TABLE IF EXISTS PAYMENT_EVENT_ATTRIBUTE");
        db.execSQL("DROP TABLE IF EXISTS PAYMENT_EVENT_METADATA");
        onCreate(db);
    }
}
