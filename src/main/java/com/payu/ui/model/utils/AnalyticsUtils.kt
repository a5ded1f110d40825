package com.payu.ui.model.utils

import android.content.Context
import android.util.Log
import org.json.JSONObject

/**
 * Builds the checkout's analytics events (a JSON object per event) and writes them to the log that
 * PayU's analytics collector reads.
 */
object AnalyticsUtils {
    private const val TAG = "PayUCheckoutAnalytics"

    private fun log(event: JSONObject) {
        Log.i(TAG, event.toString())
    }

    /** Logs a call of a merchant callback, with the checkout's analytics properties. */
    fun logCPCallbackEventKibana(analyticsData: Map<String, Any?>?, callbackType: CPCallbackType) {
        val event = JSONObject()
        analyticsData?.forEach { (key, value) -> event.put(key, value) }
        event.put("event_key", "CP Callback")
        event.put("event_value", callbackType.name)
        log(event)
    }

    /** Logs a payment started from the quick-pay sheet: the row, the payment type and the bank. */
    fun logProceedToPayFromQuickPay(context: Context, position: Int, paymentType: String?, bankCode: String?) {
        val event = JSONObject()
        event.put("event_key", "Proceed to pay from quick pay")
        event.put("package", context.packageName)
        event.put("position", position)
        event.put("payment_type", paymentType)
        event.put("bank_code", bankCode)
        log(event)
    }

    /** Logs that the payer left the quick-pay sheet for the other payment options. */
    fun logOtherFromQuickPay(context: Context) {
        val event = JSONObject()
        event.put("event_key", "Other options from quick pay")
        event.put("package", context.packageName)
        log(event)
    }
}
