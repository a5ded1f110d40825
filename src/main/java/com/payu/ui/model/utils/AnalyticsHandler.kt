package com.payu.ui.model.utils

import android.content.Context
import android.util.Log
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import org.json.JSONObject

/** Sends a built analytics event to PayU's analytics collector (Kibana) through the analytics stream, which uploads it. */
object AnalyticsHandler {
    fun logKibanaData(context: Context, event: JSONObject) {
        Log.i("PayUCheckoutAnalytics", event.toString())
        // A new factory per event; the same JSON text is sent that is logged above.
        AnalyticsFactory(context).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS).log(event.toString())
    }
}
