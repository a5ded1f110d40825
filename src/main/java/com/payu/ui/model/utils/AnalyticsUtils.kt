package com.payu.ui.model.utils

import android.content.Context
import android.util.Log
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import org.json.JSONObject

/**
 * Builds the checkout's analytics events (a JSON object per event) and queues them on PayU's
 * analytics stream, which uploads them to the collector.
 */
object AnalyticsUtils {
    /**
     * The same tag as AnalyticsHandler, so both show under one logcat tag.
     */
    private const val TAG = "PayUCheckoutAnalytics"

    // The app, as the last event with a context gave it.
    private var appContext: Context? = null

    /** Logs the event and queues it on PayU's analytics stream, which uploads it. */
    private fun log(event: JSONObject, context: Context? = null) {
        // Every event reaches logcat, even when none can be queued.
        Log.i(TAG, event.toString())
        // The application context is kept rather than the one passed, so an Activity is not held
        // after it ends.
        if (context != null) appContext = context.applicationContext
        // Until some event has come with a context, events go to logcat only and are not queued.
        appContext?.let { AnalyticsFactory(it).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS).log(event.toString()) }
    }

    /** A new event with the properties every event carries: its key, the app, the SDK that sends it and when. */
    fun getAnalyticsJsonWithBasicProperties(context: Context, eventKey: String, sdkPackage: String, sdkName: String, sdkVersion: String): JSONObject {
        val event = JSONObject()
        event.put("event_key", eventKey)
        event.put("package", context.packageName)
        event.put("sdk_package", sdkPackage)
        event.put("sdk_name", sdkName)
        event.put("sdk_version", sdkVersion)
        // Wall-clock milliseconds since the epoch, taken when the event is built, not when it is
        // uploaded.
        event.put("ts", System.currentTimeMillis())
        return event
    }

    /** Logs a call of a merchant callback, with the checkout's analytics properties. */
    fun logCPCallbackEventKibana(analyticsData: Map<String, Any?>?, callbackType: CPCallbackType) {
        val event = JSONObject()
        // Copied first, so event_key and event_value below replace keys of the same name; org.json
        // drops a key whose value is null.
        analyticsData?.forEach { (key, value) -> event.put(key, value) }
        event.put("event_key", "CP Callback")
        event.put("event_value", callbackType.name)
        // No context here, so the event is queued only if an earlier event supplied one.
        log(event)
    }

    /** Logs a payment started from the quick-pay sheet: the row, the payment type and the bank. */
    fun logProceedToPayFromQuickPay(context: Context, position: Int, paymentType: String?, bankCode: String?) {
        val event = JSONObject()
        event.put("event_key", "Proceed to pay from quick pay")
        event.put("package", context.packageName)
        event.put("position", position)
        // org.json leaves a null payment type or bank code out of the event.
        event.put("payment_type", paymentType)
        event.put("bank_code", bankCode)
        log(event, context)
    }

    /** The tile name analytics use for a payment type. */
    fun getCTANameValueForPaymentType(paymentType: com.payu.base.models.PaymentType): String? =
        when (paymentType) {
            com.payu.base.models.PaymentType.CARD -> "Cards"
            com.payu.base.models.PaymentType.NB -> "Net Banking"
            com.payu.base.models.PaymentType.UPI, com.payu.base.models.PaymentType.UPI_INTENT -> "UPI"
            com.payu.base.models.PaymentType.WALLET, com.payu.base.models.PaymentType.CLOSED_LOOP_WALLET,
            com.payu.base.models.PaymentType.OPEN_LOOP_WALLET -> "Wallets"
            com.payu.base.models.PaymentType.EMI -> "EMI"
            com.payu.base.models.PaymentType.BNPL -> "Pay Later"
            com.payu.base.models.PaymentType.SODEXO -> "Sodexo"
        }

    /** Logs a tap on a payment tile: the tile, the action, how long the screen took to load and the tile's position. */
    fun logTilesData(context: Context, tileName: String, action: String, screenLoadTime: Long?, position: Int) {
        val event = JSONObject()
        event.put("event_key", action)
        event.put("event_value", tileName)
        event.put("package", context.packageName)
        // A null load time leaves the key out.
        event.put("load_time", screenLoadTime)
        event.put("position", position)
        log(event, context)
    }

    /** The same tile tap for the Kibana collector. */
    fun logTilesDataForKibana(context: Context, tileName: String, action: String, position: Int, screenLoadTime: Long?) {
        val event = JSONObject()
        // The key gets " Kibana" appended: action "Tile Click" gives "Tile Click Kibana".
        event.put("event_key", "$action Kibana")
        event.put("event_value", tileName)
        event.put("package", context.packageName)
        event.put("position", position)
        event.put("load_time", screenLoadTime)
        log(event, context)
    }

    /** Logs that the payer left the quick-pay sheet for the other payment options. */
    fun logOtherFromQuickPay(context: Context) {
        val event = JSONObject()
        event.put("event_key", "Other options from quick pay")
        event.put("package", context.packageName)
        log(event, context)
    }

    /** Logs an NFC card-reading step (e.g. "NFC Page Opened"). */
    fun logNFCImpression(context: Context, action: String) {
        val event = JSONObject()
        event.put("event_key", "NFC")
        event.put("event_value", action)
        event.put("package", context.packageName)
        log(event, context)
    }

    /** Logs whether the card being paid with is to be saved, with the screen it is paid from. */
    fun logSaveCard(context: Context, screen: String) {
        val event = JSONObject()
        event.put("event_key", "Save card")
        event.put("event_value", screen)
        event.put("package", context.packageName)
        log(event, context)
    }

    /** Logs a payment being made: its payment type, bank, whether the card is saved, and the screen and source it came from when given. */
    fun logMakePaymentEvent(context: Context, paymentOption: com.payu.base.models.PaymentOption, screen: String? = null, source: String? = null) {
        val event = JSONObject()
        event.put("event_key", "Make payment")
        // screen and source are added only when given.
        screen?.let { event.put("screen", it) }
        source?.let { event.put("source", it) }
        // A null payment type leaves event_value out.
        event.put("event_value", paymentOption.paymentType?.name)
        event.put("package", context.packageName)
        event.put("bank_code", paymentOption.bankCode)
        event.put("save_card", paymentOption.shouldSaveCard)
        log(event, context)
    }

    /** Logs a tap on a call to action of the L1 screen: the action and the screen section. */
    fun logCheckoutL1CTAClickEvent(context: Context, ctaName: String, section: String) {
        val event = JSONObject()
        event.put("event_key", "L1 CTA Click")
        event.put("event_value", ctaName)
        event.put("section", section)
        event.put("package", context.packageName)
        log(event, context)
    }

    /** Logs that the L1 screen is shown, with the time it took to load (ms), when known. */
    fun logCheckoutScreenLoadedEvent(context: Context, screenLoadTime: Long?) {
        val event = JSONObject()
        event.put("event_key", "Checkout Screen Loaded")
        event.put("package", context.packageName)
        // An unknown load time leaves the key out.
        event.put("load_time", screenLoadTime)
        log(event, context)
    }

    /** Logs the Global-Vault options shown: last tile index, token held, sheet dismissed, options shown. */
    fun logGvDataShown(context: Context, eventName: String, lastOptionIndex: Int, hasToken: Boolean, isDismissed: Boolean, shownSize: Int) {
        val event = JSONObject()
        event.put("event_key", eventName)
        event.put("package", context.packageName)
        event.put("last_option_index", lastOptionIndex)
        event.put("has_token", hasToken)
        event.put("dismissed", isDismissed)
        event.put("shown_size", shownSize)
        log(event, context)
    }

    /** The same Global-Vault event for the Kibana collector. */
    fun logGVDataForKibana(context: Context, eventName: String, lastOptionIndex: Int, shownSize: Int, isDismissed: Boolean, hasToken: Boolean) {
        val event = JSONObject()
        // The key gets " Kibana" appended, as in logTilesDataForKibana.
        event.put("event_key", "$eventName Kibana")
        event.put("package", context.packageName)
        event.put("last_option_index", lastOptionIndex)
        event.put("shown_size", shownSize)
        event.put("dismissed", isDismissed)
        event.put("has_token", hasToken)
        log(event, context)
    }

    /** Logs an event with its properties. */
    fun logData(context: Context, eventName: String, data: Map<String, Any?>) {
        val event = JSONObject()
        // The properties are copied first, so event_key and package replace keys of the same name.
        data.forEach { (key, value) -> event.put(key, value) }
        event.put("event_key", eventName)
        event.put("package", context.packageName)
        log(event, context)
    }

    /** Logs a tap on the saved-cards (L2) screen: the action and whether it came from a saved option. */
    fun logCardsL2ClickEvents(context: Context, ctaName: String, isSavedOption: Boolean) {
        val event = JSONObject()
        event.put("event_key", "Cards L2 Click")
        event.put("event_value", ctaName)
        event.put("saved_option", isSavedOption)
        event.put("package", context.packageName)
        log(event, context)
    }

    /** Logs an info event for the Kibana collector with its data (e.g. "olw_item_click"). */
    fun logKibanaInfoEvent(context: Context, eventName: String, data: JSONObject) {
        // Copied through its text, so the keys put here leave the caller's object unchanged.
        val event = JSONObject(data.toString())
        event.put("event_key", eventName)
        event.put("package", context.packageName)
        log(event, context)
    }

    /** Logs a tap on an L2 option list: the payment type and the option tapped. */
    fun logL2ClickEvents(context: Context, paymentType: com.payu.base.models.PaymentType, ctaName: String) {
        val event = JSONObject()
        event.put("event_key", "L2 Click")
        event.put("event_value", ctaName)
        // The enum name, e.g. "NB" for net banking.
        event.put("payment_type", paymentType.name)
        event.put("package", context.packageName)
        log(event, context)
    }
}
