/*
 * Checks, under Robolectric, what forty calls of i with consecutive ISO dates leave in one
 * preferences object built by b(): at most thirty dates under the key, the entry read with m.c
 * equal to the set's size, the first day gone, and the last day both kept and read back through
 * m.d.
 */
package com.google.firebase.heartbeatinfo

import androidx.datastore.preferences.core.b
import androidx.datastore.preferences.core.e
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeartBeatStoreTest {

    @Test
    fun storeKeepsAtMostThirtyDatesEvictingTheOldest() {
        val store = m()
        val preferences = b()
        val key = e("fire-android/1.0")
        // Days 0 to 39 from the start date. LocalDate.toString gives yyyy-MM-dd, so the last value
        // written is 39 days on, the date the final two assertions look for.
        for (day in 0L until 40L) {
            i(store, LocalDate.of(2026, 1, 1).plusDays(day).toString(), "fire-android/1.0", key, 0).invoke(preferences)
        }
        @Suppress("UNCHECKED_CAST")
        val dates = preferences.c(key) as Set<String>
        assertTrue(dates.size <= 30)
        assertEquals(dates.size.toLong(), preferences.c(m.c))
        assertFalse(dates.contains("2026-01-01"))
        assertTrue(dates.contains("2026-02-09"))
        assertEquals("2026-02-09", preferences.c(m.d))
    }
}
