package com.google.firebase.heartbeatinfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Heartbeat storage: each user-agent key holds the set of dates it was used on, c counts all
 * stored dates and d holds the last date written.
 */
public final class m {

    public static final androidx.datastore.preferences.core.e c = new androidx.datastore.preferences.core.e("fire-count");

    public static final androidx.datastore.preferences.core.e d = new androidx.datastore.preferences.core.e("last-used-date");

    /** The key whose date set holds date, or null when no key holds it. */
    public synchronized androidx.datastore.preferences.core.e c(androidx.datastore.preferences.core.b preferences, String date) {
        // Only Set-valued entries are searched, so entries with other value types are skipped; the
        // first key found holding date is returned.
        for (Map.Entry entry : (Set<Map.Entry>) preferences.a().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set<?>) entry.getValue()).contains(date)) {
                return (androidx.datastore.preferences.core.e) entry.getKey();
            }
        }
        return null;
    }

    /** Removes date from the key that holds it; a key left without dates is removed. */
    public synchronized void d(androidx.datastore.preferences.core.b preferences, String date) {
        androidx.datastore.preferences.core.e key = c(preferences, date);
        if (key == null) {
            // A date that no key holds leaves the preferences unchanged.
            return;
        }
        // Copied before the removal, so the stored set is not changed in place.
        Set<String> dates = new HashSet<>((Set<String>) preferences.c(key));
        dates.remove(date);
        preferences.d(key, dates.isEmpty() ? null : dates);
    }

    /** The UTC date of millis as yyyy-MM-dd, the form heartbeat dates are stored in. */
    public synchronized String b(long millis) {
        // Example: 0 gives "1970-01-01". Using UTC keeps the date independent of the device's time
        // zone.
        return java.time.Instant.ofEpochMilli(millis).atOffset(java.time.ZoneOffset.UTC).toLocalDate().toString();
    }
}
