package com.payu.otpassist.viewmodel

import android.Manifest
import android.animation.TimeAnimator
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.foundation.v
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.audio.c
import com.baseflow.geolocator.location.g
import com.google.firebase.messaging.w
import com.payu.india.Model.fetchConvenienceFee.b
import com.payu.india.Model.g0
import com.payu.india.Model.h
import com.payu.india.Model.i
import com.payu.otpassist.OtpStrings
import com.payu.otpassist.apis.TxnStatusApi
import com.payu.otpassist.listeners.PayUOtpAssistCallback
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.models.f
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.utils.Constants
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics
import java.net.URLEncoder
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.StringTokenizer
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * ViewModel for the OTP Assist screen.
 *
 * This ViewModel manages the lifecycle of the OTP Assist flow, including:
 * - initiating the payment via network API calls.
 * - managing the fallback flows (issuer URL, ACS template, secure WebView) and the native OTP flow.
 * - handling the OTP submission and resend responses.
 * - managing the flow timers.
 * - reporting success, failure, and error states to the [PayUOtpAssistCallback].
 *
 * The ViewModel interacts with [PayUNetworkHandler] for making HTTP requests.
 *
 * @param application The application instance for accessing system services and resources.
 * @param analytics The analytics logger used for event logging.
 */
class OtpAssistViewModel(application: Application,val analytics: PayUAnalytics) : AndroidViewModel(application),
    PayUAsyncTaskResponse, TimeAnimator.TimeListener {

    var merchantKey: String? = null // Store merchant key
    var txnId: String? = null       // Store transaction ID

    var gatewayTimer: CountDownTimer? = null // Overall timer of the native OTP flow
    var autoReadTimer: CountDownTimer? = null // Waits for auto-read timeout
    var submitTimer: CountDownTimer? = null // Waits for the submit OTP response

    var isInitiating = false  // Flag for initiateTransaction in progress
    var isSubmitting = false  // Flag for OTP submission in progress

    // AndroidViewModel already has getApplication(); the property takes another JVM name.
    @get:JvmName("getOtpApplication")
    val application: Application = application

    // --- Live Data for UI Observation ---

    val errorMessage = MutableLiveData<String>()
    // Latest error message
    val finished = MutableLiveData<Boolean>()
    // Transaction completion event (True = Finished)
    val isProcessing = MutableLiveData<Boolean>()
    // Loading indicator
    val hintMessage = MutableLiveData<String?>()
    // Status message (OTP auto-read, hints)
    val statusMessage = MutableLiveData<String?>()
    // Transaction status message
    val toastMessage = MutableLiveData<String>()
    // UI Toast / Short text messages
    val showRetry = MutableLiveData<Boolean>()
    // Show retry-button if true
    val timedOut = MutableLiveData<Boolean>()
    // True once the time animator progress reaches its limit
    val isOtpAccepted = MutableLiveData<Boolean>()
    // OTP accepted indicator
    val isAutoReadEnabled = MutableLiveData<Boolean>()
    // Auto-read OTP state


    val paymentStatus = MutableLiveData<String>()
    val acsTemplate = MutableLiveData<String?>()

    val sessionToken = MutableLiveData<String?>()

    val hasPendingRequest = MutableLiveData<Boolean>()
    val convenienceFeeText = MutableLiveData<String>()
    val elapsedSeconds = MutableLiveData<Int>()  // Progress value of the time animator
    val sdkPaymentData = MutableLiveData<f?>()
    // SDK-Less payment data holder
    val authStatus = MutableLiveData<Boolean?>()
    val otpExpiry = MutableLiveData<String?>()
    val transactionAmount = MutableLiveData<String?>()
    val paymentMode = MutableLiveData<String?>()
    val otpAttempts = MutableLiveData<Int?>()

    val issuerUrl = MutableLiveData<String?>()
    val issuerPostData = MutableLiveData<String>()
    val nativeResponseJson = MutableLiveData<String>()
    val otpErrorMessage = MutableLiveData<String>()
    val otpInputEnabled = MutableLiveData<Boolean>()
    val acsTemplateLoaded = MutableLiveData<Boolean>()
    val otpValue = MutableLiveData<Any?>()
    val resendEnabled = MutableLiveData<Any?>()
    val showCancelDialog = MutableLiveData<Any?>()
    val secureWebViewUrl = MutableLiveData<Any?>()
    val otpTimerText = MutableLiveData<Any?>()
    val bankName = MutableLiveData<Any?>()

    /**
     * Resend count returned by the resend OTP response.
     */
    var resendCount: Int = 1

    /**
     * Current progress value advanced in [onTimeUpdate].
     */
    var elapsedTime: Int = 0

    /**
     * Increment applied on each [onTimeUpdate] tick.
     */
    val timerStep = 25

    /**
     * Upper limit for [elapsedTime]; reaching it marks [timedOut].
     */
    val maxElapsedMs: Int = 10000
    val gatewayTimeoutMs: Int = 180000  // 3 minutes default

    // --- Network & Request Data ---
    /**
     * Holds the original payment request body data.
     */
    var requestBody: String = ""

    /**
     * Identifies the flow being used; appended to logged event values.
     */
    var flowType: String? = ""

    /**
     * Reference ID for the transaction, returned by PayU after initiation.
     */
    var referenceId: String? = null

    /**
     * Endpoint URL used for submitting the OTP (native flow).
     */
    var submitUrl: String? = null

    /**
     * Form action URL extracted from the ACS template.
     */
    var acsUrl: String? = ""

    /**
     * Handler for the PayU API calls.
     */
    val networkHandler = PayUNetworkHandler()
    var lastError: String? = ""
    var paymentResponse: g0? = null

    var pollTimer: CountDownTimer? = null


    // --- Retry Logic ---
    /**
     * Number of times the initiate request was retried after a gateway timeout.
     */
    var retryCount = 0

    var retryLimit = -1


    // --- Custom Tabs (Chrome Custom Tabs) ---
    @JvmField
    var customTabsClient: CustomTabsClient? = null

    @JvmField
    var customTabsSession: CustomTabsSession? = null

    // Set by TabNavigationCallback: the user moved the tab to the browser, and the last navigation event.
    @JvmField
    var openedInBrowser = false

    @JvmField
    var navigationEvent = 0

    var customTabsConnection: CustomTabsServiceConnection? = null

    var isManualSubmit: Boolean = true // Track manual vs auto submit

    val chromePackage = "com.android.chrome" // Default Chrome browser package name

    val customTabCallback = TabServiceConnection(this)

    var isPaused: Boolean = false
    var fragmentManager: FragmentManager? = null


    /**
     * Cancels all active timers and resets local state.
     */
    fun resetSession() {
        // Cancel any active timers to prevent memory leaks or duplicate callbacks.
        gatewayTimer?.cancel()
        pollTimer?.cancel()
        autoReadTimer?.cancel()
        submitTimer?.cancel()
        // Nulling after cancelling turns later ?.cancel calls into no-ops and means new timers are
        // always freshly created.
        gatewayTimer = null
        pollTimer = null
        autoReadTimer = null
        submitTimer = null

        // Set UI state to finished
        finished.value = true

        // Cancel any in-progress network requests managed by the handler.
        networkHandler.cancel()

        // Clear the static session data
        android.support.v4.media.session.a.a_3 = null
        android.support.v4.media.session.a.b_2 = null
    }

    fun handleSecureWebView(response: g0?) {
        // Show processing indicator while decoding
        isProcessing.value = true
        // Base64 encoded ACS template
        var base64String = ((response?.b as w?)?.c_2 as String?) ?: ""

        // Invalid Base64 gives null here, which leaves acsUrl empty and leads to the 1004 error.
        val decodedAcs: String? = try {
            val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
            String(decodedBytes, Charsets.UTF_8) // convert to String
        } catch (e: IllegalArgumentException) {
            null
        }

        // Extract ACS URL if available ('action=' in the decoded content)
        acsUrl = decodedAcs?.split("action=\"")?.getOrNull(1)?.split("\"")?.getOrNull(0) ?: ""

        // The status request is built only when a valid form action was found.
        if (URLUtil.isValidUrl(acsUrl)) {
            TxnStatusApi.instance.buildStatusRequest()
            acsTemplateLoaded.value = true
        } else {
            android.support.v4.media.session.a.a_3?.onError("1004", "Acs Template url is null or empty, please verify.")
        }
    }

    /**
     * Posts work for the given value to the main thread.
     */
    fun postToMainThread(call: String) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(com.payu.india.Tasks.base.a(4, this, call))
    }

    fun logEvent(eventName: String, value: String) {
        var modifiedValue = value
        // The flow type is appended when set. A value "success" with flow type F is logged as
        // "success_F".
        if (!TextUtils.isEmpty(flowType)) modifiedValue += "_$flowType"

        val context: Context = application

        val json: String = try {
            val logObject = JSONObject()
            logObject.put(
                "txnid", txnId
            )
            logObject.put(
                "merchant_key", merchantKey
            )
            logObject.put(Constants.EVENT_KEY, eventName)
            logObject.put(
                Constants.VALUE, URLEncoder.encode(modifiedValue, "UTF-8")
            )
            logObject.put(
                "package_name", context.packageName
            )


            fun getCurrentTimestamp(): String {
                return try {
                    val currentDate = Date(System.currentTimeMillis())
                    // With no Locale given, the default locale and time zone are used.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    sdf.format(currentDate)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }

            logObject.put(
                Constants.TIMESTAMP, getCurrentTimestamp()
            )
            logObject.put(
                Constants.VERSION_CODE, try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            )
            logObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            "{}"
        }

        analytics.log(json)
    }

    fun logRequest(url: String?, request: String?, method: String?) {
        logEvent(
            "api",
            "Request URL: $url Request Body: $request Request Method: $method"
        )
    }

    /**
     * Submits the user-entered OTP back to PayU GW.
     *
     * @param otp The OTP code.
     * @param isManual Whether this was a manual user action or an auto-read background task.
     */
    fun submitOtp(otp: String?, isManual: Boolean) {
        // Recorded before the network check, so the event logged on the response matches this
        // call.
        isManualSubmit = isManual

        if (!g.h(application)) {
            toastMessage.value = application.getString(OtpStrings.payu_otp_no_network)
            return
        }

        // Without a submit URL nothing is sent, and neither isSubmitting nor the submit timer is
        // touched.
        if (submitUrl == null || submitUrl!!.isEmpty()) return

        isSubmitting = true
        // Started before the request, so a response that never arrives is still bounded. It is
        // cancelled when the submit_otp response is handled.
        submitTimer = OtpCountDownTimer(this, 3).start() // Start submit timer

        statusMessage.value = application.getString(OtpStrings.payu_confirming_your_payment)

        val requestData = PayUNetworkData().apply {
            // The values are interpolated as given. With referenceId R1 and OTP 123456 the body is
            // "referenceId=R1&otp=123456", and a null value becomes the text "null".
            this.request = "referenceId=$referenceId&otp=$otp"
            this.url = submitUrl
            this.type = "submit_otp"
        }
        logRequest(requestData.url, null, requestData.requestType)

        networkHandler.executeApi(requestData, this)
    }

    /**
     * Asks PayU to send the OTP again (`<paymentUrl><referenceId>/resendOtp`, next to paytxn); the
     * answer's retryCount is the resends left.
     */
    fun resendOtp() {
        val paymentUrl = android.support.v4.media.session.a.b_2?.paymentUrl
        if (referenceId.isNullOrEmpty() || paymentUrl == null) return
        resendEnabled.value = false
        val requestData = PayUNetworkData().apply {
            url = "$paymentUrl$referenceId/resendOtp"
            request = "referenceId=$referenceId"
            type = "resend_otp"
        }
        logRequest(requestData.url, requestData.request, requestData.requestType)
        networkHandler.executeApi(requestData, this)
    }

    /**
     * Aborts and cleans up the payment transaction and resets the session.
     */
    fun cancelTransaction(logError: Boolean) {
        // With no network, the paytxn call is skipped, the cancellation is reported as 1001
        // instead of 1004, and the session is reset.
        if (!g.h(application)) {
            reportError("1001", "No Internet", "cancelTransactionPayTxn")
            resetSession()
            return
        }

        if (!(referenceId == null || referenceId!!.isEmpty())) {
            // Call PayU paytxn endpoint to cancel transaction
            if (android.support.v4.media.session.a.b_2?.paymentUrl != null) {
                // This is a separate handler, so the networkHandler.cancel() in resetSession below
                // does not cancel this paytxn request.
                val networkHandler = PayUNetworkHandler()
                val requestData = PayUNetworkData()

                // No separator is added. A paymentUrl of "U/" and referenceId "R1" give
                // "U/R1/paytxn".
                requestData.url =
                    (android.support.v4.media.session.a.b_2?.paymentUrl.toString() + referenceId) + "/paytxn"
                requestData.type = "paytxn"

                val urlString = android.support.v4.media.session.a.b_2?.paymentUrl

                var resultCookies = ""
                try {
                    val cookieManager = CookieManager.getInstance()
                    val cookies = cookieManager.getCookie(urlString)

                    if (cookies != null) {
                        // "a=1; b=2" is rebuilt as "a=1; b=2". Text after a second "=" in a cookie
                        // is dropped, and any exception keeps whatever was built so far.
                        for (s in cookies.split(";".toRegex()).toTypedArray()) {
                            val cookie: Array<String> = s.split("=".toRegex()).toTypedArray()
                            resultCookies = resultCookies + cookie[0] + "=" + cookie[1] + ";"
                        }
                    }

                    // This removes the trailing ";" added by the loop.
                    if (resultCookies.isNotEmpty()) {
                        resultCookies = resultCookies.substring(0, resultCookies.length - 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                requestData.cookiesList = resultCookies
                logRequest(requestData.url, requestData.request, requestData.requestType)

                networkHandler.executeApi(requestData, this)
            }
        }

        // Report user cancellation error if applicable
        if (logError) {
            // The cancellation is reported after the paytxn request is dispatched but before the
            // session is reset.
            reportError("1004", "User cancelled it, please verify with your server.", "cancelTransactionPayTxn")
        }

        // Finalize session cleanup
        resetSession()
    }

    /**
     * Dispatches the appropriate fallback flow (issuer URL POST vs ACS template).
     */
    fun startAcsFlow() {
        // A non-empty issuer URL takes precedence over the ACS template branch below.
        val sessionId = (paymentResponse?.b as w?)?.b_2 as String?
        if (!sessionId.isNullOrEmpty()) {
            isProcessing.value = true

            val postDataBuilder = StringBuilder()
            // The values are not URL-encoded, and a null part is appended as "null". Example:
            // "MD=m&PaReq=p&TermUrl=t".
            postDataBuilder.append("MD=").append(((paymentResponse?.b as w?)?.d_2 as i?)?.a)
                .append("&PaReq=")
                .append(((paymentResponse?.b as w?)?.d_2 as i?)?.b)
                .append("&TermUrl=")
                .append(((paymentResponse?.b as w?)?.d_2 as i?)?.c)
            val postData = postDataBuilder.toString()

            flowType = Constants.WEB_FLOW_THROUGH_ISSUER_URL
            logEvent(
                "otp_assist_event",
                Constants.PAYMENT_OPTION + "_" + Constants.WEB_FLOW_THROUGH_ISSUER_URL
            )

            val acsRequest = PayUAcsRequest().apply {
                issuerUrl = (paymentResponse?.b as w?)?.b_2 as String?
                issuerPostData =(postData)
            }

            // Ask merchant if SDK should handle the 3DS fallback
            val handleFallback = android.support.v4.media.session.a.a_3?.shouldHandleFallback(acsRequest)
            // Both null and false end the session. Only an explicit true from the merchant
            // continues to the SDK-handled fallback.
            if (handleFallback == null) {
                // Callback not set or returned null: SDK should finish
                resetSession()
                return
            } else {
                logEvent(
                    "otp_assist_event",
                    Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK + "_" + handleFallback
                )
            }

            if (handleFallback != true) {
                resetSession()
                return
            }

            // The WebView data is published only after the merchant accepts the fallback.
            issuerPostData.value = postData
            issuerUrl.value = (paymentResponse?.b as w?)?.b_2 as String?

            val refId = (paymentResponse?.a_3 as h?)?.a
            if (!refId.isNullOrEmpty()) referenceId = refId
            return
        }

        val transactionId = (paymentResponse?.b as w?)?.c_2 as String?
        if (!transactionId.isNullOrEmpty()) {
            flowType = Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE
            logEvent(
                "otp_assist_event",
                Constants.PAYMENT_OPTION + "_" + Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE
            )

            isProcessing.value = true

            // If decoding fails, decodedAcs stays null, and null is what the merchant and
            // acsTemplate receive.
            var decodedAcs: String? = null
            try {
                val decodedBytes = Base64.decode(transactionId, Base64.DEFAULT)
                decodedAcs = String(decodedBytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
            }

            val acsRequest = PayUAcsRequest().apply {
                acsTemplate = (decodedAcs)
                // The template flow passes the original request body as the issuer post data.
                issuerPostData =(requestBody)
            }

            // Ask merchant if SDK should handle the 3DS fallback
            val handleFallback = android.support.v4.media.session.a.a_3?.shouldHandleFallback(acsRequest)
            if (handleFallback == null) {
                // Callback not set or returned null: SDK should finish
                resetSession()
                return
            } else {
                logEvent(
                    "otp_assist_event",
                    Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK + "_" + handleFallback
                )
            }

            if (handleFallback != true) {
                resetSession()
                return
            }

            acsTemplate.value = (decodedAcs)

            // Extract referenceId
            val refId = (paymentResponse?.a_3 as h?)?.a
            if (!refId.isNullOrEmpty()) referenceId = refId
        }
    }

    /**
     * Processes the result of a manual or auto-submitted OTP.
     *
     * @param response Raw network response body.
     */
    fun handleSubmitOtpResponse(response: String) {
        try {
            val jsonResponse = c.g(response)
            val result = jsonResponse.a
            // Without a result object, the method returns with no callback and no reset.
            val resultObject = result?.d ?: return

            val merchantMessage = result.a

            if (!(resultObject.a.isNullOrEmpty())) {
                val status = resultObject.a?.lowercase(Locale.ROOT)
                // "failed" is compared after lowercasing, but "success" must match exactly. Any
                // other status leaves the session running with no callback.
                if (status == "failed") {
                    // Failure flow: UI retry prompts, else final failure callback
                    isOtpAccepted.value = false
                    showRetry.value = true
                    isAutoReadEnabled.value = false
                    showHint(application.getString(OtpStrings.payu_submit_otp))
                    // A missing retry count counts as 0, which makes this the final failure. A
                    // positive count keeps the session open for another OTP.
                    val retryCount = resultObject.b ?: 0
                    if (retryCount > 0) {
                        if (!merchantMessage.isNullOrEmpty()) {
                            otpErrorMessage.value = merchantMessage
                        }
                    } else {
                        // No more allowed retries: report final failure to merchant.
                        logEvent("trxn_status_otp_assist_sdk", "failure")
                        android.support.v4.media.session.a.a_3?.onPaymentFailure(null, response)
                        resetSession()
                    }
                } else if (resultObject.a == "success") {
                    // Success flow: deliver callback and haptic feedback.
                    logEvent("trxn_status_otp_assist_sdk", "success")
                    android.support.v4.media.session.a.a_3?.onPaymentSuccess(null, response)
                    vibrateAfterSuccess()
                    resetSession()
                }
            }
        } catch (e: JSONException) {
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse")
        }
    }

    /**
     * Reports an error to the merchant callback and logs analytics.
     */
    fun reportError(code: String, message: String, source: String) {
        logEvent("otp_assist_event", "$code|$source")
        android.support.v4.media.session.a.a_3?.onError(code, message)
    }

    /**
     * Triggers device vibration upon successful payment, if enabled in config.
     */
    fun vibrateAfterSuccess() {
        // Vibration requires both the config flag and the VIBRATE permission. Before Android O, a
        // fixed 500 ms vibration is used.
        if (android.support.v4.media.session.a.b_2?.shouldVibrateAfterPaymentSuccess == true) {
            val context: Context = application
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.VIBRATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator?.vibrate(com.talralin.flutterlocalnotifications.b.i())
                } else {
                    @Suppress("DEPRECATION")
                    vibrator?.vibrate(500)
                }
            }
        }
    }

    val pendingAcs = MutableLiveData<String?>()

    /**
     * Starts the payment process by calling the PayU Initiate endpoint.
     *
     * @param paymentRequestBody The raw POST body string for the request.
     */
    fun startPayment(paymentRequestBody: String) {
        if (!g.h(application)) {
            reportError("1001", "No Internet", "startPayment")
            return
        }

        // A missing paymentUrl is reported with the same 1001 code as having no network.
        if (android.support.v4.media.session.a.b_2?.paymentUrl == null) {
            reportError("1001", "No Internet", "startPayment")
            return
        } else {
            isInitiating = true
            // The body is stored before the suffix below is added. The retry path passes
            // requestBody back in, so txn_s2s_flow is appended once per request, not stacked.
            requestBody = paymentRequestBody

            // Each pair splits on "=", and only the first two parts are kept. "a=b=c" maps a to
            // "b", "a" alone maps to "", and a repeated key keeps its last value.
            val params = HashMap<String, String>()
            val tokenizer = StringTokenizer(paymentRequestBody, "&")
            while (tokenizer.hasMoreTokens()) {
                val pair = tokenizer.nextToken().split("=")
                if (pair.isEmpty()) continue
                val key = pair[0]
                val value = if (pair.size > 1) pair[1] else ""
                params[key] = value
            }

            // Extract and store merchant and transaction details.
            if (params.containsKey("key") && params.containsKey("txnid")) {
                merchantKey = params["key"].toString()
                txnId = params["txnid"].toString()

                val key = params["key"].toString()
                val txnId = params["txnid"].toString()

                /**
                 * Log device analytics
                 */

                val contextRef = WeakReference(application)

                val jsonObject = JSONObject()
                try {
                    jsonObject.put(
                        "txnid", txnId
                    )
                    jsonObject.put(
                        "merchant_key", key
                    )
                    jsonObject.put(
                        "os_version", Build.VERSION.SDK_INT.toString()
                    ) // e.g., "33"
                    jsonObject.put(
                        "device_manufacturer", Build.MANUFACTURER
                    )
                    jsonObject.put(
                        "device_model", Build.MODEL
                    )
                    // Keep this version in step with the one added to sdk_platform below.
                    jsonObject.put("otp_assist_sdk_version", "1.6.5")
                    jsonObject.put(
                        "package_name", contextRef.get()!!.packageName
                    )

                    val analytics = (AnalyticsFactory(
                        contextRef.get()!!.applicationContext
                    ).getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS)) as PayUDeviceAnalytics
                    analytics.log(jsonObject.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Example: "key=K&txnid=T" becomes "key=K&txnid=T&txn_s2s_flow=4".
            var finalPostData = "$paymentRequestBody&txn_s2s_flow=4"

            val config = android.support.v4.media.session.a.b_2
            if (config != null && config.shouldShowSecureWebView) {
                // flowType is set before the request is logged, so the api event value already
                // ends in "_secure_webview_flow".
                flowType = "secure_webview_flow"
                finalPostData = v.n(finalPostData, "&additional_param={\"seamless_sdk\":\"0\"}")
            }
            statusMessage.value = application.getString(OtpStrings.payu_processing_your_payment)

            val requestData = PayUNetworkData()

            val requestParams = HashMap<String, String>()
            val requestTokenizer = StringTokenizer(finalPostData, "&")
            while (requestTokenizer.hasMoreTokens()) {
                val pair = requestTokenizer.nextToken().split("=")
                if (pair.isEmpty()) continue
                // The post data is already URL-encoded, and c.b encodes each value again.
                requestParams[pair[0]] = if (pair.size > 1) java.net.URLDecoder.decode(pair[1], "UTF-8") else ""
            }

            // Append this SDK to the sdk_platform list sent with the request
            var sdkPlatform: String? = ""
            if (requestParams.containsKey("sdk_platform")) {
                sdkPlatform = requestParams["sdk_platform"]
            }
            try {
                // An existing sdk_platform must be a JSON array string. With none, the result is
                // [{"platform":"android","name":"otp_assist","version":"1.6.5"}], and unparseable
                // input leaves the parameter unchanged.
                val platforms = if (!TextUtils.isEmpty(sdkPlatform)) JSONArray(sdkPlatform) else JSONArray()
                val platformObject = JSONObject()
                platformObject.put("platform", "android")
                platformObject.put("name", "otp_assist")
                platformObject.put("version", "1.6.5")
                platforms.put(platformObject)
                requestParams["sdk_platform"] = platforms.toString()
            } catch (e: JSONException) {
                // Send the parameters without the added platform entry
            }

            requestData.request = c.b(requestParams)
            requestData.type = "initiate_payment_response"

            // Checked above, so the request URL is never built from a missing paymentUrl at this
            // point.
            requestData.url = android.support.v4.media.session.a.b_2?.paymentUrl.toString()

            logRequest(requestData.url, requestData.request, requestData.requestType)

            networkHandler.executeApi(requestData, this)
            // The view model is handed to TxnStatusApi after the request has been dispatched.
            TxnStatusApi.viewModel = (this)
        }
    }

    /**
     * Updates the UI with a descriptive hint message (e.g. "Waiting for OTP...").
     */
    fun showHint(text: String?) {
        hintMessage.value = text
    }

    /**
     * Handles asynchronous HTTP responses from the network handler.
     *
     * @param type Identifier for the type of request (initiate, submit, resend).
     * @param response The raw body of the response.
     * @param http The HTTP response object.
     * @param statusCode The status code; 0 is treated as a network timeout.
     */
    override fun onPayUAsyncTaskResponse(
        type: String, response: String, http: Response?, statusCode: Int
    ) {
        // Every response body is logged before dispatch, and unknown types are only logged.
        logEvent("api", "Response: $response")
        when (type) {
            "initiate_payment_response" -> {
                // Cleared before any branch, so every initiate response ends the in-progress
                // state, including timeouts and parse failures.
                isInitiating = false
                when (statusCode) {
                    // Status 0 means a network timeout. Unlike a gateway timeout, it is not
                    // retried.
                    0 -> {
                        reportError("1002", "Network timeout, please verify with your server.", "checkInitiateResponse")
                        resetSession()
                        return
                    }
                }

                // A body that is not valid JSON counts as a gateway timeout, as does a JSON object
                // that has a key equal to the message text.
                var isGatewayTimeout = false
                try {
                    val obj = JSONObject(response)
                    if (obj.has("Gateway timeout, please verify with your server.")) isGatewayTimeout =
                        true
                } catch (e: JSONException) {
                    isGatewayTimeout = true
                }

                if (isGatewayTimeout) {
                    // Only one retry is made per ViewModel. The first timeout resends the stored
                    // original body, and any later timeout is final and reported as 1003.
                    if (retryCount == 0) {
                        retryCount++
                        if (requestBody.length > 0) {
                            startPayment(requestBody)
                        }
                    } else {
                        reportError("1003", "Gateway timeout, please verify with your server.", "checkInitiateResponse")
                        resetSession()
                    }
                } else {
                    try {
                        android.support.v4.media.session.a.a_3?.onPaymentInitiate(response)
                        paymentResponse = c.a(response)

                        val config = android.support.v4.media.session.a.b_2
                        // In the SDK-less flow, a non-empty umrn other than the literal text
                        // "null" ends handling here, before the secure WebView and status checks.
                        if (config != null && config.isSdkLessFlow == true) {
                            val umrn = (paymentResponse?.d as f?)?.a
                            if (!umrn.isNullOrEmpty() && (paymentResponse?.d as f?)?.a != "null") {
                                TxnStatusApi.instance.buildStatusRequest()
                                sdkPaymentData.value = paymentResponse?.d as f?
                                return
                            }
                        }

                        // The secure WebView branch runs before the status and fee checks, so it
                        // does not need a_3 or c_2 to be present.
                        if (android.support.v4.media.session.a.b_2?.shouldShowSecureWebView == true) {
                            handleSecureWebView(paymentResponse)
                            referenceId = (paymentResponse?.a_3 as h?)?.a
                            return
                        }

                        val errorMessage = "Something went wrong , please verify with your server."
                        // Both parts must be present before reading the status and fee fields
                        // below. If either is missing, the session ends with a generic error and
                        // no merchant callback.
                        if ((paymentResponse?.a_3 as h?) == null || (paymentResponse?.c_2 as b?) == null) {
                            this@OtpAssistViewModel.errorMessage.value = errorMessage
                            resetSession()
                            return
                        }

                        // "success" is matched ignoring case. The "Enrolled" and "pending" checks
                        // below are exact, and any other status is reported as a payment failure.
                        if ((paymentResponse?.a_3 as h?)?.c.equals("success", ignoreCase = true) ) {
                            android.support.v4.media.session.a.a_3?.onPaymentSuccess(null, (response ))
                            vibrateAfterSuccess()
                            resetSession()
                        } else if ((paymentResponse?.a_3 as h?)?.b == "Enrolled" || (paymentResponse?.a_3 as h?)?.b == "pending") {

                            // Show the convenience fee only when both parts are present
                            (paymentResponse?.c_2 as b?)?.let { feeInfo ->
                                if (feeInfo.b != null && feeInfo.c != null) {
                                    convenienceFeeText.value = "${feeInfo.b} ${feeInfo.c}"

                                }

                            }

                            // The fallback runs only when the native flag is not true and no submit
                            // URL came back. Either one is enough to stay on the native OTP path.
                            val isNativeOtpFlow = (paymentResponse?.c_2 as b?)?.a == true
                            val hasAcsData = !((paymentResponse?.b as w?)?.a_3 as String?).isNullOrEmpty()

                            if (!isNativeOtpFlow && !hasAcsData) {
                                startAcsFlow()
                                return
                            }

                            flowType = Constants.NATIVE_FLOW
                            logEvent("otp_assist_event", Constants.PAYMENT_OPTION + "_" + Constants.NATIVE_FLOW)
                            nativeResponseJson.value = (response)
                            otpInputEnabled.value = false

                            // The auto-read timer is started before submitUrl is set. Any
                            // auto-submit must wait for the timer callback, which runs after this
                            // block on the main thread.
                            autoReadTimer = OtpCountDownTimer(this@OtpAssistViewModel, 1).start()
                            showHint(application.getString(OtpStrings.payu_auto_reading_otp))

                            // submitOtp does nothing until this is set, so submission is only
                            // possible in the native flow.
                            submitUrl = (paymentResponse?.b as w?)?.a_3 as String?
                            referenceId = (paymentResponse?.a_3 as h?)?.a

                            // 180000 ms, which is 3 minutes, bounds the whole native OTP flow.
                            gatewayTimer = OtpCountDownTimer(this@OtpAssistViewModel, gatewayTimeoutMs.toLong(), 2).start()

                        } else {
                            android.support.v4.media.session.a.a_3?.onPaymentFailure(null, (response))
                            resetSession()
                        }
                    } catch (e: JSONException) {
                        this@OtpAssistViewModel.errorMessage.value = "Something went wrong , please verify with your server."
                        resetSession()
                    }
                }
            }

            "submit_otp" -> {
                isSubmitting = false
                when (statusCode) {
                    0 -> {
                        reportError("1002", "Network timeout, please verify with your server.", "checkSubmitOtpResponse")
                        resetSession()
                    }

                    else -> {
                        var isGatewayTimeout = false
                        try {
                            val obj = JSONObject(response)
                            if (obj.has("Gateway timeout, please verify with your server.")) isGatewayTimeout = true
                        } catch (e: JSONException) {
                            isGatewayTimeout = true
                        }
                        // A gateway timeout on submit is final. There is no retry, unlike
                        // initiate.
                        if (isGatewayTimeout) {
                            reportError("1003", "Gateway timeout, please verify with your server.", "checkSubmitOtpResponse")
                            resetSession()
                        } else {
                            try {
                                // The event depends on the flag set by the last submitOtp call.
                                if (isManualSubmit) {
                                    logEvent("otp_assist_event", Constants.OTP_SUBMIT_MANUALLY)
                                } else {
                                    logEvent("otp_assist_event", Constants.OTP_SUBMIT_AUTO)
                                }
                                handleSubmitOtpResponse(response)
                            } catch (e: JSONException) {
                                reportError("1000", "Something went wong.", "checkSubmitOtpResponse")
                            }
                        }
                    }
                }
                // This runs after every submit outcome, including timeouts, so the submit timer
                // never outlives its response.
                isSubmitting = false
                submitTimer?.cancel()
            }

            "resend_otp" -> {
                logEvent("otp_assist_event", Constants.OTP_RESEND)
                try {
                    val outerResponse = c.f(response)
                    val result = outerResponse.a
                    val status = result?.d

                    val retryCount = status?.b
                    if (retryCount != null) {
                        resendCount = retryCount
                        otpInputEnabled.value = false
                        // Any non-negative count, including 0, restarts auto-read and shows the
                        // toast. A missing count changes nothing.
                        if (resendCount >= 0) {
                            otpInputEnabled.value = false
                            autoReadTimer = OtpCountDownTimer(this, 1).start()
                            toastMessage.value = ("Otp sent successfully!")
                        }
                    }
                } catch (e: JSONException) {
                    reportError("1000", "Something went wong.", "handleResendOtpResponse")
                }
            }
        }
    }

    /**
     * Time animator callback.
     * Ticks the [elapsedTime] and updates [elapsedSeconds].
     */
    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        // This publishes the value from before this tick's advance. The tick that first reaches
        // 10000 publishes 9975, the next one publishes 10000, and only the tick after that sets
        // timedOut.
        elapsedSeconds.value = elapsedTime
        if (elapsedTime >= maxElapsedMs) {
            timedOut.value = true
            return
        }
        // The step is capped at maxElapsedMs, so the value never passes the limit even if the
        // limit is not a multiple of the step. With 25 and 10000 the limit is reached after 400
        // ticks: 0, 25, 50 … 9975, 10000.
        val next = elapsedTime + timerStep
        elapsedTime = if (maxElapsedMs > next) next else maxElapsedMs
    }

}
