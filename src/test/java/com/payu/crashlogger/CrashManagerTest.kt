package com.payu.crashlogger

import android.content.Context
import android.os.Bundle
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrashManagerTest {

    private fun crash(vararg frames: String) = IllegalStateException("boom").apply {
        stackTrace = frames.mapIndexed { i, cls -> StackTraceElement(cls, "run$i", "F.java", 10 + i) }.toTypedArray()
    }

    @Test
    fun crashWithSdkFramesIsStoredAsSentryReport() {
        val app = RuntimeEnvironment.getApplication()
        // The crash-log store is made once per process: this test's app gets a fresh one.
        com.google.android.material.internal.q.sharedInstance = null
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        CrashManager.init(app)
        Thread.setDefaultUncaughtExceptionHandler(installed)
        val passedOn = mutableListOf<Throwable>()
        val previous = Thread.UncaughtExceptionHandler { _, e -> passedOn.add(e) }

        CrashManager.handleUncaughtException(previous, Thread.currentThread(), crash("app.main.MainActivity", "java.lang.Thread"))
        val prefs = app.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", Context.MODE_PRIVATE)
        assertEquals("", prefs.getString("KEY_PAYU_LOGS", ""))

        CrashManager.handleUncaughtException(previous, Thread.currentThread(), crash("com.payu.upisdk.wrapper.GpayController", "app.main.MainActivity"))
        assertEquals(2, passedOn.size)
        val report = JSONArray(prefs.getString("KEY_PAYU_LOGS", "")).getJSONObject(0)
        assertEquals("fatal", report.getString("level"))
        assertTrue(report.getString("event_id").matches(Regex("[0-9a-f]{32}")))
        assertEquals("com.payu.upisdk", report.getJSONObject("tags").getString("source.sdk"))
        assertEquals("com.payu.upisdk@", report.getString("release"))
        assertEquals(app.packageName, report.getJSONObject("contexts").getJSONObject("app").getString("app_identifier"))
        val exception = report.getJSONObject("exception").getJSONArray("values").getJSONObject(0)
        assertEquals("IllegalStateException", exception.getString("type"))
        assertEquals("boom", exception.getString("value"))
        val frames = exception.getJSONObject("stacktrace").getJSONArray("frames")
        assertEquals("run1", frames.getJSONObject(0).getString("function"))
        assertEquals("com.payu.upisdk.wrapper.GpayController", frames.getJSONObject(1).getString("module"))
        assertEquals(11, frames.getJSONObject(0).getInt("lineno"))
    }

    @Test
    fun storedReportIsClearedOnlyOnceTheCollectorTookIt() {
        val app = RuntimeEnvironment.getApplication()
        com.google.android.material.internal.q.sharedInstance = null
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        val start = { CrashManager.init(app); Thread.setDefaultUncaughtExceptionHandler(installed) }
        start()
        CrashManager.handleUncaughtException({ _, _ -> }, Thread.currentThread(), crash("com.payu.otpassist.X"))
        val prefs = app.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", Context.MODE_PRIVATE)
        val eventId = JSONArray(prefs.getString("KEY_PAYU_LOGS", "")).getJSONObject(0).getString("event_id")

        // The next start has no collector: the report waits for a later one.
        start()
        val deadline = System.currentTimeMillis() + 5_000
        while (prefs.getString("KEY_PAYU_LOGS", "") == "" && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(eventId, JSONArray(prefs.getString("KEY_PAYU_LOGS", "")).getJSONObject(0).getString("event_id"))

        // The collector stand-in on this machine, named by the app's meta-data: it gets the report.
        val received = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            received.add(ex.requestBody.readBytes().toString(Charsets.UTF_8)); ex.sendResponseHeaders(200, -1); ex.close()
        }
        server.start()
        try {
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
                Bundle().apply { putString("payu_crash_collector_url", "http://127.0.0.1:${server.address.port}/") }
            start()
            assertEquals(eventId, JSONObject(received.poll(10, TimeUnit.SECONDS)!!).getString("event_id"))
            assertEquals("", prefs.getString("KEY_PAYU_LOGS", ""))
        } finally {
            server.stop(0)
        }
    }
}
