package com.payu.ui.model.utils

import android.content.Context
import android.util.Log
import org.json.JSONObject

/** Sends a built analytics event to the log that PayU's analytics collector (Kibana) reads. */
object AnalyticsHandler {
    fun logKibanaData(context: Context, event: JSONObject) {
        Log.i("PayUCheckoutAnalytics", event.toString())
    }
}
