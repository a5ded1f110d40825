package com.payu.ui.model.utils

import android.os.SystemClock

/** Drops taps that come within a second of the last accepted one, so one action is not run twice. */
object MultipleClickHandler {
    private const val MIN_INTERVAL_MS = 1000L
    /**
     * Starts one interval back, so the first tap passes even soon after boot: 500 - (-1000) =
     * 1500.
     */
    private var lastAcceptedAt = -MIN_INTERVAL_MS

    /** Whether this tap may act: true at most once a second. */
    @JvmStatic
    fun isSafeOnClickListener(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // One clock for every caller: accepted at 5000 ms, a tap on any button at 5999 is dropped
        // and one at 6000 acts.
        if (now - lastAcceptedAt < MIN_INTERVAL_MS) return false
        lastAcceptedAt = now
        return true
    }
}
