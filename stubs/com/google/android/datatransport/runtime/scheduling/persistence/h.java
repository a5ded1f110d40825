// Stand-in for datatransport SQLiteEventStore (R8 name ...persistence.h): a() the database, d the config, b the clock,
// e the package name, f the default encoding; d(function) runs a function in a transaction; j counts dropped events;
// c finds a transport context's row.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class h {
    public static final com.google.android.datatransport.c f = new com.google.android.datatransport.c("proto");

    private final SQLiteDatabase database;
    public final a d;
    public final Clock b;
    public final javax.inject.Provider<String> e;

    public h(SQLiteDatabase database, a config, Clock clock, javax.inject.Provider<String> packageName) {
        this.database = database;
        this.d = config;
        this.b = clock;
        this.e = packageName;
    }

    public SQLiteDatabase a() {
        return database;
    }

    public Object d(f function) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public void j(long count, com.google.android.datatransport.runtime.firebase.transport.c reason, String logSource) {
        SQLiteDatabase db = a();
        // Both statements run outside a transaction, unlike SQLiteEventStore, which records a drop
        // inside one.
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)",
                new Object[]{logSource, reason.getNumber()});
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{count, logSource, reason.getNumber()});
    }

    public static Long c(SQLiteDatabase db, com.google.android.datatransport.runtime.i context) {
        // Extras are not matched here; SQLiteEventStore also compares extras, or requires null
        // extras.
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{context.a, String.valueOf(com.google.android.datatransport.runtime.util.a.a(context.c))}, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** The wall clock the store reads (h: now in millis). */
    public interface Clock {
        long h();
    }
}
