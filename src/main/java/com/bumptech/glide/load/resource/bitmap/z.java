// R8 class com.bumptech.glide.load.resource.bitmap.z, a merged (tag, first, second) holder: datatransport's
// factory provider (a, b), material ChipGroup's checked-state listener wrapper (b_2 the listener, c the group), and
// Cashfree's network helpers and analytics event DAO.
package com.bumptech.glide.load.resource.bitmap;

public class z implements javax.inject.Provider<Object>, Runnable {
    public final int tag;
    public final Object a;
    public final Object b;
    public final Object b_2;
    public final Object c;

    public z(int tag, Object a, Object b) {
        this.tag = tag;
        this.a = a;
        this.b = b;
        // b_2 and c alias a and b, so each role reads the same two values under its own names.
        this.b_2 = a;
        this.c = b;
    }

    // The same R8 class is also Cashfree's network-backed helpers (b_2 the executor, c the connectivity check).
    public z(java.util.concurrent.ExecutorService executor, Object networkChecks) {
        // Tag 0: the executor becomes a and b_2, and the check becomes b and c.
        this(0, executor, networkChecks);
    }

    // ... and a response callback chained to such a helper (tag 7: a saved-card delete), a the helper,
    // b the follow-up to run once the request succeeded; flag is kept as d.
    public boolean d;

    public z(z helper, boolean flag, Object request, int tag) {
        // The helper becomes a and b_2, and the request becomes b and c. run() casts b to
        // Runnable, so the request must be one.
        this(tag, helper, request);
        this.d = flag;
    }

    /** As such a response callback: runs its follow-up b (the saved-card delete's removal of the row). */
    @Override
    public void run() {
        ((Runnable) b).run();
    }

    @Override
    public Object get() {
        // Returns a new array on each call, holding a and b as they were given.
        return new Object[] {a, b};
    }

    // The same R8 class is also Cashfree's analytics event DAO (b_2 the AnalyticsDbHelper): f reads the
    // attributes of one stored event (database.b: b the name, e the value), h its metadata as a name-to-value map.
    public java.util.List<com.cashfree.pg.cf_analytics.database.b> f(String eventId) {
        java.util.List<com.cashfree.pg.cf_analytics.database.b> attributes = new java.util.ArrayList<>();
        // try-with-resources closes the cursor even when reading throws. The helper keeps the
        // database itself open.
        try (android.database.Cursor cursor = ((android.database.sqlite.SQLiteOpenHelper) b_2).getReadableDatabase().query(
                "PAYMENT_EVENT_ATTRIBUTE", new String[] {"name", "value"}, "event_id = ?", new String[] {eventId},
                null, null, null)) {
            // No order is given, so rows come in whatever order the query returns. No rows gives
            // an empty list.
            while (cursor.moveToNext()) {
                // Each attribute as the upload reads it (snapshots.g#b): b its name, e its value (JSON text).
                com.cashfree.pg.cf_analytics.database.b attribute = new com.cashfree.pg.cf_analytics.database.b();
                attribute.b = cursor.getString(0);
                attribute.e = cursor.getString(1);
                attributes.add(attribute);
            }
        }
        return attributes;
    }

    public java.util.Map<String, String> h(String eventId) {
        // LinkedHashMap keeps the row order. A repeated name keeps its last value, at the position
        // where it was first seen.
        java.util.Map<String, String> metadata = new java.util.LinkedHashMap<>();
        try (android.database.Cursor cursor = ((android.database.sqlite.SQLiteOpenHelper) b_2).getReadableDatabase().query(
                "PAYMENT_EVENT_METADATA", new String[] {"name", "value"}, "event_id = ?", new String[] {eventId},
                null, null, null)) {
            while (cursor.moveToNext()) {
                metadata.put(cursor.getString(0), cursor.getString(1));
            }
        }
        return metadata;
    }
}
