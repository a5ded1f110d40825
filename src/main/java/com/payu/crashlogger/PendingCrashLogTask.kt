package com.payu.crashlogger

import android.content.SharedPreferences
import com.google.android.material.internal.q
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends one stored crash report to the collector named by the app's meta-data
 * payu_crash_collector_url. Without a collector, or when the collector does not take it, the
 * report goes back to the store for the next start.
 */
class PendingCrashLogTask(private val report: JSONObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val url = CrashUtils.getCollectorUrl()
        // An empty URL counts as unset; the report is kept rather than dropped.
        if (url.isNullOrEmpty()) {
            CrashUtils.log("No crash collector set, report ${report.optString("event_id")} not sent")
            keep()
            return
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(report.toString().toByteArray(Charsets.UTF_8)) }
            CrashUtils.log("Crash report ${report.optString("event_id")} sent: HTTP ${connection.responseCode}")
            // Any status outside 200..299 keeps the report for the next start.
            if (connection.responseCode !in 200..299) keep()
        } catch (e: java.io.IOException) {
            // Only I/O failures are caught here; other exceptions propagate.
            keep()
        } finally {
            connection.disconnect()
        }
    }

    private fun keep() {
        // With no store, the report is not kept.
        val store = q.sharedInstance ?: return
        // Holding the store's lock keeps this read and rewrite from interleaving with other
        // writers that use the same lock.
        synchronized(store) {
            // Whatever drainLogs returns, or an empty array, is saved under KEY_PAYU_LOGS with
            // this report appended.
            val logs = store.drainLogs() ?: JSONArray()
            (store.secondary as SharedPreferences.Editor?)?.putString("KEY_PAYU_LOGS", logs.put(report).toString())?.commit()
        }
    }
}
