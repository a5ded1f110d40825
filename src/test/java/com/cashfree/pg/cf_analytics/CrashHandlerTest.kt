/*
 * Checks that CrashHandler installs itself as the default uncaught-exception handler, stores a
 * fatal report only for exceptions whose stack has frames from its own package, and hands every
 * exception to the handler it replaced. The test reads stored reports through
 * AnalyticsService.takeReports, so no upload is involved.
 */
package com.cashfree.pg.cf_analytics

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    /**
     * Read before CrashHandler replaces it, so that restore can put it back after each test.
     */
    private val original = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(original)

    @Test
    fun reportsOnlyCashfreeCrashesAndChainsToPreviousHandler() {
        val chained = mutableListOf<Throwable>()
        // Installed before CrashHandler is built, so this recording lambda becomes the previous
        // handler that CrashHandler chains to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> chained.add(e) }
        val handler = CrashHandler()
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() === handler)
        handler.enabled = true
        handler.sessionId = "session_7"
        AnalyticsService.instance.uploader = null
        // Empties any reports left from earlier tests, so the assertions below see only this
        // test's reports.
        AnalyticsService.instance.takeReports()

        val foreign = IllegalStateException("not ours")
        // Every frame is outside the handler's package, so no report may be stored.
        foreign.stackTrace = arrayOf(StackTraceElement("org.other.Lib", "run", "Lib.java", 3))
        handler.uncaughtException(Thread.currentThread(), foreign)
        assertTrue(AnalyticsService.instance.takeReports().isEmpty())

        // Created here, this exception carries the test's own frames, which are in the handler's
        // package.
        val ours = IllegalArgumentException("boom")
        handler.uncaughtException(Thread.currentThread(), ours)
        val report = JSONObject(AnalyticsService.instance.takeReports().single())
        assertEquals("session_7", report.getString("payment_session_id"))
        assertEquals("fatal", report.getString("level"))
        assertEquals("IllegalArgumentException", report.getJSONArray("exceptions").getJSONObject(0).getString("type"))
        // Both exceptions are passed on in order, whether or not they were reported.
        assertEquals(listOf(foreign, ours), chained)
    }
}
