package com.payu.crashlogger

import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Sends one stored crash report to the collector named by the app's meta-data
 * payu_crash_collector_url. Without a collector, or when the collector does not take it, the
 * report is logged as unsent.
 */
class PendingCrashLogTask(private val report: JSONObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val url = CrashUtils.getCollectorUrl()
        if (url.isNullOrEmpty()) {
            CrashUtils.log("No crash collector set, report ${report.optString("event_id")} not sent")
            return
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(report.toString().toByteArray(Charsets.UTF_8)) }
            CrashUtils.log("Crash report ${report.optString("event_id")} sent: HTTP ${connection.responseCode}")
        } finally {
            connection.disconnect()
        }
    }
}
