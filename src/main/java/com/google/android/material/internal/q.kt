/*
 * Bundles many unrelated jobs in one class: the integer mode and two untyped slots, primary and
 * secondary, decide which job an instance serves. The constructors or a factory fill the slots,
 * and most methods cast them back to the types that job expects, so calling a method on an
 * instance built for another mode fails with a ClassCastException. The jobs are finishing an
 * OkHttp WebSocket upgrade, saving a Firebase installation record to a JSON file guarded by a
 * cross-process file lock, unwrapping keys with an Android Keystore RSA pair, building HMAC
 * request headers, applying window insets to a bottom sheet, relaying payment eligibility, OTP and
 * in-app readiness callbacks, and opening the checkout browser fragment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.material.internal

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.Q
import androidx.appcompat.app.S
import androidx.core.view.t
import androidx.core.view.v0
import androidx.fragment.app.Fragment
import androidx.fragment.app.y
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.integrity.s
import com.google.android.play.core.integrity.v
import com.google.android.play.core.integrity.w
import com.google.android.play.core.integrity.x
import com.google.android.play.core.integrity.z
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.OnGVQuickPayListener
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.BnplOption
import com.payu.base.models.EMIOption
import com.payu.base.models.ErrorResponse
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.PayuToolbar
import com.payu.base.models.UPIOption
import com.payu.checkoutpro.layers.PayUbizApiLayer
import com.payu.checkoutpro.models.D
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.custombrowser.CustomBrowser
import com.payu.custombrowser.bean.CustomBrowserConfig
import com.payu.india.Model.O
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.BottomSheetVerificationListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.utils.AnalyticsHandler
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.SensitiveMasker
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.b1
import com.payu.ui.viewmodel.PaymentViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.math.BigInteger
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.spec.AlgorithmParameterSpec
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import okhttp3.internal.closeQuietly
import okhttp3.internal.delimiterOffset
import okhttp3.internal.trimSubstring
import okhttp3.internal.ws.RealWebSocket

// Shared implementation whose behaviour is chosen by [mode]; [primary] and [secondary] hold that mode's collaborators.
class q(
    @JvmField val mode: Int
) : t, com.google.android.gms.tasks.h<Any?, Any?>, com.google.android.play.integrity.internal.m, com.google.android.gms.tasks.d<Any?>, PayUHashGenerationListener, BottomSheetVerificationListener, VerifyServiceListener, OnFetchImageListener, OnGVQuickPayListener, okhttp3.Callback {
    /**
     * Holds whatever the mode needs first: the SharedPreferences in mode 10, the FileChannel in
     * mode 4, the key alias String for keystore instances, the RealWebSocket for the upgrade
     * callbacks, the formatted date in mode 12, or the installation File that getInstallationFile
     * creates later.
     */
    @JvmField var primary: Any? = null
    /**
     * Pairs with primary: the editor of those preferences in mode 10, the FileLock in mode 4, the
     * Context for keystore instances, the Firebase app object in mode 5, the com.payu.ui.k object
     * written by setSessionData in mode 12, or the option being verified in mode 15.
     */
    @JvmField var secondary: Any? = null
    /**
     * Mode 24 keeps two instances of the same org.bouncycastle.crypto.digests.e class, constructed
     * with 128 and 256.
     */
    constructor() : this(24) { primary = org.bouncycastle.crypto.digests.e(128); secondary = org.bouncycastle.crypto.digests.e(256) }
    /**
     * General form used where both slots are known up front, such as the lock holder in mode 4 and
     * the eligibility relay in mode 16.
     */
    constructor(mode: Int, primary: Any?, secondary: Any?) : this(mode) { this.primary = primary; this.secondary = secondary }
    /**
     * Mode 11 serves onComplete's readiness branch: the gpay object goes to secondary and the type
     * string to primary, where onComplete compares it with "UPI".
     */
    constructor(gpay: com.payu.gpay.h, type: String) : this(11) { this.secondary = gpay; this.primary = type }
    /**
     * Mode 8 wraps the same list in two separate com.payu.checkoutpro.models.i instances.
     */
    constructor(plan: ArrayList<*>) : this(8) { this.primary = com.payu.checkoutpro.models.i(plan); this.secondary = com.payu.checkoutpro.models.i(plan) }
    /**
     * Only secondary is set here; primary stays null until getInstallationFile fills it on first
     * use.
     */
    constructor(frSubsystem: com.google.firebase.g) : this(5) { this.secondary = frSubsystem }
    /**
     * An m of 10 builds the crash-log store; any other m builds a keystore wrapper whose alias
     * comes from getSecureStorageKeyName, which needs secondary to hold the context first.
     */
    constructor(context: Context, m: Int) : this(m) {
        // For the keystore branch, an RSA pair is generated under the alias only when the keystore
        // has no key there, so later constructions reuse the same pair. The default locale is
        // forced to English during generation and restored in finally, even if generation throws.
        // The certificate runs from now to 25 years on, because field 1 passed to Calendar.add is
        // Calendar.YEAR.
        when (m) {
            // The preferences and one editor made from them are kept together: drainLogs reads
            // through the first and writes through the second, so that editor's changes land only
            // when drainLogs commits.
            10 -> { val pref = context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", Context.MODE_PRIVATE); this.primary = pref; this.secondary = pref?.edit() }
            else -> { this.secondary = context; val keyName = getSecureStorageKeyName(); this.primary = keyName; val ks = KeyStore.getInstance("AndroidKeyStore"); ks.load(null); if (ks.getKey(keyName, null) == null) { val original = Locale.getDefault(); try { setLocale(Locale.ENGLISH); val startDate = Calendar.getInstance(); val endDate = Calendar.getInstance(); endDate.add(1, 25); val kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore"); val keyGenSpec = buildKeyGenSpec(startDate, endDate); kpg.initialize(keyGenSpec); kpg.generateKeyPair() } finally { setLocale(original) } } }
        }
    }
    /**
     * Builds the result by calling a() on the providers held in primary and secondary and passing
     * both values to the constructor of com.google.android.play.core.integrity.m. The casts to s
     * and w throw if either provider returns another type.
     */
    override fun a(): Any {
        val resultApi = secondary as com.google.android.play.integrity.internal.n
        val f1 = (this.primary as com.google.android.play.integrity.internal.n).a()
        val f2 = resultApi.a()
        return com.google.android.play.core.integrity.m(f1 as s, f2 as w)
    }
    /**
     * p1 must be a Long. It is combined with field b of the object in primary and field a of the
     * client in secondary into a v, and the task returned is whatever
     * androidx.media3.common.audio.c.l makes of it.
     */
    override fun b(p1: Any?): com.google.android.gms.tasks.n<Any?> {
        val settings = this.primary as com.google.android.play.core.integrity.m
        val client = this.secondary as x
        val value = p1 as Long
        return androidx.media3.common.audio.c.l(v(settings.b, client.a, value))
    }
    /**
     * Returns the logs saved under KEY_PAYU_LOGS as a JSONArray and then empties that key, all
     * while holding this object's monitor, so two callers on the shared store never both receive
     * the same entries. A missing or empty value gives an empty array. If reading the preference
     * throws, the whole preference file is cleared. If the stored text is not valid JSON, null is
     * returned before the key is emptied. The empty string is written with commit, which writes
     * synchronously.
     */
    fun drainLogs(): JSONArray? { var cached = ""; synchronized(this) { var array = JSONArray(); try { val obj = primary as SharedPreferences?; cached = obj?.getString("KEY_PAYU_LOGS", "") ?: cached } catch (e: Exception) { val prefs = primary as SharedPreferences?; prefs?.edit()?.clear()?.apply() }; if (cached.isNotEmpty()) { try { array = JSONArray(cached) } catch (e: Exception) { return null } }; val editor = secondary as SharedPreferences.Editor?; editor?.putString("KEY_PAYU_LOGS", ""); (secondary as SharedPreferences.Editor?)?.commit(); return array }
    }
    /**
     * Mode 16 reports a BNPL eligibility answer to the listener that started verification; any
     * other mode marks the option inside a PaymentMode and signals its view model.
     */
    override fun eligibilityDetails(response: ApiResponse) {
        when (mode) {
            16 -> {
                val primary = primary as com.payu.ui.view.fragments.PaymentOptionFragment
                val optionList = response.paymentOptionList
                // Only the first option in the response is examined.
                val el = optionList?.get(0) as BnplOption
                // Both false and null count as not eligible, and then the response's error message
                // is replaced with the localized not-eligible text before the listener sees it.
                if (el.isEligible != true) {
                    val ctx = primary.requireContext()
                    response.errorMessage = ctx.getString(com.payu.ui.R.string.payu_mobile_not_eligible_error)
                }
                // The same null-as-false rule decides the boolean handed to VerificationResult,
                // together with the response's error and success messages.
                val boolEligibility = el.isEligible == true
                (this.secondary as VerificationResultListener).onResult(
                    VerificationResult(
                        boolEligibility,
                        response.errorMessage,
                        response.successMessage
                    )
                )
            }
            else -> {
                val paymentMode = primary as PaymentMode
                // A null validation error means eligible. For example, a null result sets
                // isEligible to true on the first option detail, and any non-null error sets it to
                // false.
                val validationError = Utils.getEligibilityDetails(response, paymentMode.type)
                val viewModel = secondary as b1
                val optionDetail = paymentMode.optionDetail
                if (optionDetail != null) {
                    val el = optionDetail[0] as BnplOption
                    el.isEligible = validationError == null
                    // The Event is posted only when the payment mode has option details, so a mode
                    // without them produces no signal on y.
                    viewModel.y.value = Event(true)
                }
            }
        }
    }
    /**
     * The alias is the package name with ".FlutterSecureStoragePluginKey" appended, for example
     * "com.example.app.FlutterSecureStoragePluginKey"; buildKeyGenSpec and unwrapKey both depend
     * on this exact text.
     */
    fun getSecureStorageKeyName(): String { val pkg = (secondary as Context).packageName; val secureKeyFile = ".FlutterSecureStoragePluginKey"; return pkg + secureKeyFile }
    // The date is stored for the "date" header and also returned inside the string to be signed.
    fun buildHmacDateHeader(payload: String): String { val nowDate = Date(); val calendar = Calendar.getInstance(); calendar.timeZone = TimeZone.getTimeZone("UTC"); calendar.time = nowDate; val gmtDate = calendar.time; val formatter = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US); formatter.timeZone = TimeZone.getTimeZone("GMT"); val formatted = formatter.format(gmtDate); this.primary = formatted; val session = secondary as com.payu.ui.k; session.b_2 = formatted; return "$payload|${primary as String}|" }
    /**
     * unwrapKey passes this null to Cipher.init, which leaves any parameters to the provider; the
     * PKCS1 transformation in getRsaCipher needs none.
     */
    fun getOaepParameters(): AlgorithmParameterSpec? { return null }
    /**
     * Reads the date saved by buildHmacDateHeader, plus the username and the per-command signature
     * saved by setSessionData, so both must run first. For user u and a signature s under the
     * command, authorization becomes: hmac username="u", algorithm="sha512", headers="date",
     * signature="s".
     */
    fun buildHeaders(command: String): HashMap<String, String?> { val headers = HashMap<String, String?>(); val session = secondary as com.payu.ui.k; headers["date"] = session.b_2 as String?; headers["Content-Type"] = "application/json"; headers["authorization"] = "hmac username=\"" + session.d as String? + "\", algorithm=\"sha512\", headers=\"date\", signature=\"" + (session.c_2 as Map<String, String?>)[command] + "\""; return headers }
    /**
     * Window-insets listener for a bottom sheet. primary holds an object whose b is the
     * BottomSheetBehavior and whose a_3 flag decides whether the gesture inset is copied.
     * secondary holds the view's initial start, end and bottom padding. Each boolean on the
     * behavior decides whether one side gets inset padding or margin, and sides whose flag is off
     * keep their current values.
     */
    override fun m(view: View, insets: v0): v0 {
        val insetsCallback = primary as Q; val behavior = insetsCallback.b as BottomSheetBehavior<*>; val initialPadding = secondary as androidx.media3.container.j
        val paddingStart = initialPadding.a; val paddingEnd = initialPadding.b; val initialPaddingBottom = initialPadding.c
        val baseWindowInsets = insets.a
        // 7: system bars, 32: mandatory system gestures
        val systemBarInsets = baseWindowInsets.f(7)
        val gestureInsets = baseWindowInsets.f(32)
        // The top system-bar inset, the same value used for topMargin below, is stored in
        // behavior.w on every call.
        behavior.w = systemBarInsets.b_2
        // When p.b returns true, the initial end padding goes on the left and the start padding on
        // the right; otherwise the other way round.
        val rtlEnabled = p.b(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val o = behavior.o
        when (o) {
            // With o set, the bottom padding becomes the stored inset value plus the initial
            // bottom padding; an inset of 48 and an initial 16 give 64.
            true -> { behavior.v = insets.a(); paddingBottom = behavior.v + initialPaddingBottom }; else -> {}
        }
        when (behavior.p) {
            // Left padding is the mapped initial padding plus the left bar inset: an initial start
            // of 16 and an inset of 24 give 40.
            true -> { paddingLeft = if (rtlEnabled) paddingEnd else paddingStart; paddingLeft += systemBarInsets.a }; else -> {}
        }
        when (behavior.q) {
            true -> { paddingRight = if (rtlEnabled) paddingStart else paddingEnd; paddingRight += systemBarInsets.c }; else -> {}
        }
        (view.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
            var changed = false
            // Each margin is written only when it differs from the inset, and the layout params
            // are set back on the view only if something changed, because assigning layoutParams
            // requests a new layout pass.
            when (behavior.s) {
                true -> { val hl = lp.leftMargin == systemBarInsets.a; if (!hl) { lp.leftMargin = systemBarInsets.a; changed = true } }; else -> {}
            }
            when (behavior.t) {
                true -> { val hr = lp.rightMargin == systemBarInsets.c; if (!hr) { lp.rightMargin = systemBarInsets.c; changed = true } }; else -> {}
            }
            when (behavior.u) {
                true -> { if (lp.topMargin != systemBarInsets.b_2) { lp.topMargin = systemBarInsets.b_2; changed = true } }; else -> {}
            }
            when (changed) {
                true -> view.layoutParams = lp; else -> {}
            }
        }
        // The top padding is always kept, so only the margin path reacts to the top inset.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val gestureInsetEnabled = insetsCallback.a_3
        when (gestureInsetEnabled) {
            // With the flag set, the bottom mandatory-gesture inset goes to behavior.m.
            true -> behavior.m = gestureInsets.d; else -> {}
        }
        when (o || gestureInsetEnabled) {
            // behavior.y() runs only when o or the gesture flag is set, since otherwise none of
            // the inputs it could use were touched.
            true -> behavior.y(); else -> {}
        }
        // The insets are returned unchanged rather than consumed, so child views still receive
        // them.
        return insets
    }
    fun getInstallationFile(): File {
        // Double-checked creation: the unlocked check skips the monitor once the file exists, and
        // the second check inside makes sure only one thread builds it. The file is
        // PersistedInstallation.<value of f()>.json in the app's files directory.
        if (primary as File? == null) synchronized(this) { if (primary as File? == null) { val firebaseApp = secondary as com.google.firebase.g; firebaseApp.a(); val filesDir = firebaseApp.a_3.filesDir; val fileName = "PersistedInstallation." + (secondary as com.google.firebase.g).f() + ".json"; primary = File(filesDir, fileName) } }
        return primary as File
    }
    /**
     * Mode 15 verifies the UPI address typed into etPhoneAndUPI and sends the result to an S
     * wrapping the listener. Any other mode verifies the typed phone number for a BNPL option,
     * with a new mode-16 instance relaying the API's answer. In both, primary must be the
     * PaymentOptionFragment.
     */
    override fun onClick(view: View?, listener: VerificationResultListener?) {
        when (mode) {
            15 -> {
                val el = secondary as UPIOption
                val un = primary as com.payu.ui.view.fragments.PaymentOptionFragment
                ViewUtils.hideSoftKeyboardFromToken(un.requireActivity(), view)
                val et = view?.findViewById<EditText>(com.payu.ui.R.id.etPhoneAndUPI)
                val input = et?.text
                el.vpa = input.toString()
                // The category is cleared before each request, so the API gets only the freshly
                // typed address.
                el.category = null
                val api = SdkUiInitializer.apiLayer
                api?.verifyEligibilityAPI(el, S(listener, 29))
            }
            else -> {
                val vcl = secondary as BnplOption
                val bFrag: Fragment = primary as com.payu.ui.view.fragments.PaymentOptionFragment
                ViewUtils.hideSoftKeyboard(bFrag.requireActivity())
                val etm = view?.findViewById<EditText>(com.payu.ui.R.id.etPhoneAndUPI)
                val etInput = etm?.text
                vcl.phoneNumber = etInput.toString()
                val api2 = SdkUiInitializer.apiLayer
                // This relay carries the fragment and the listener, which is exactly what
                // eligibilityDetails in mode 16 reads when the answer arrives.
                val verifyListener = q(16, bFrag, listener)
                api2?.verifyEligibilityAPI(vcl, verifyListener)
            }
        }
    }
    // The sheet hands over the typed value itself: it is verified as a click on the sheet would.
    override fun onInitiateVerification(verificationObject: com.payu.ui.view.customViews.VerificationObject, listener: VerificationResultListener) = verify(verificationObject.value, listener)
    /**
     * Retries and resends go through the same path as a fresh entry, so each one issues a new
     * eligibility request.
     */
    override fun onPendingRetry(value: String, listener: VerificationResultListener) = verify(value, listener)
    override fun onResendClicked(value: String, listener: VerificationResultListener) = verify(value, listener)
    /**
     * Works as onClick without reading a view or hiding the keyboard: the value is given directly,
     * and in the BNPL branch primary is passed on to the relay as it stands.
     */
    private fun verify(value: String, listener: VerificationResultListener?) {
        when (mode) {
            15 -> {
                val el = secondary as UPIOption
                el.vpa = value
                el.category = null
                SdkUiInitializer.apiLayer?.verifyEligibilityAPI(el, S(listener, 29))
            }
            else -> {
                val vcl = secondary as BnplOption
                vcl.phoneNumber = value
                SdkUiInitializer.apiLayer?.verifyEligibilityAPI(vcl, q(16, primary, listener))
            }
        }
    }
    /**
     * Mode 3 drops a finished task's completion source from the integrity client's collection.
     * Every other mode treats the task as a readiness check of type primary for the gpay object in
     * secondary, records the answer, and then may start a payment.
     */
    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            3 -> {
                val integrityClient = primary as com.google.android.play.integrity.internal.b
                val completionSource = secondary as com.google.android.gms.tasks.i<*>
                // The removal from e happens while holding the monitor of the client's f object.
                synchronized(integrityClient.f) {
                    integrityClient.e.remove(completionSource)
                }
            }
            else -> {
                val gpay = secondary as com.payu.gpay.h
                // A failed task counts as not ready.
                gpay.d = if (task.isSuccessful) task.result as Boolean? else false
                val type = primary as String
                com.payu.gpay.utils.GPayLogger.log("Is Ready:::> type " + type + "  >> " + gpay.d)
                // The "UPI" type updates h and any other type updates g_2, each to 1 or 0. The
                // dispatch below treats -1 as a check that has not reported yet and then does
                // nothing.
                if (type == "UPI") {
                    if (gpay.d) {
                        gpay.h = 1
                    } else {
                        gpay.h = 0
                    }
                    // The logged event carries the txnid read from the payment data in gpay.e.
                    gpay.f?.log(
                        org.chromium.support_lib_boundary.util.a.e(
                            gpay.a_3, "upi_inapp_supported", "" + gpay.d, gpay.b_2,
                            org.chromium.support_lib_boundary.util.a.t(gpay.e).get("txnid") as String?, "info"
                        )
                    )
                } else {
                    if (gpay.d) {
                        gpay.g_2 = 1
                    } else {
                        gpay.g_2 = 0
                    }
                    gpay.f?.log(
                        org.chromium.support_lib_boundary.util.a.e(
                            gpay.a_3, "card_inapp_supported", "" + gpay.d, gpay.b_2,
                            org.chromium.support_lib_boundary.util.a.t(gpay.e).get("txnid") as String?, "info"
                        )
                    )
                }
                // The merchant's configured payment type decides which of the recorded answers may
                // start a payment; any other type does nothing.
                val gpaySettings = com.payu.gpay.utils.PaymentSession.SINGLETON
                when (gpaySettings.getPaymentTypeForMerchant()) {
                    com.payu.gpay.utils.MerchantPaymentType.UPI_ONLY -> {
                        val upiState = gpay.h
                        // UPI ready starts an IN_APP payment when a callback and payment data
                        // exist; UPI not ready calls gpay.e() instead.
                        if (upiState != -1) {
                            if (upiState == 1) {
                                if (gpaySettings.getPayUGPayCallback() != null) {
                                    val paymentData = gpay.e
                                    if (paymentData != null) {
                                        gpay.c(paymentData, com.payu.gpay.PaymentType.IN_APP, gpaySettings.getPayUGPayCallback())
                                    }
                                }
                            } else {
                                gpay.e()
                            }
                        }
                    }
                    com.payu.gpay.utils.MerchantPaymentType.CARDS_ONLY -> {
                        val cardState = gpay.g_2
                        if (cardState != -1) {
                            // Cards not ready is reported through the callback as error code 3
                            // with a fixed message, if a callback is set.
                            if (cardState == 1) {
                                if (gpaySettings.getPayUGPayCallback() != null) {
                                    val paymentData = gpay.e
                                    if (paymentData != null) {
                                        gpay.c(paymentData, com.payu.gpay.PaymentType.CARD, gpaySettings.getPayUGPayCallback())
                                    }
                                }
                            } else if (gpaySettings.getPayUGPayCallback() != null) {
                                gpaySettings.getPayUGPayCallback()
                                    .onGpayErrorReceived(3, "Gpay can't initiate card payments. Please check cards on Gpay cards.")
                            }
                        }
                    }
                    com.payu.gpay.utils.MerchantPaymentType.CARDS_UPI_BOTH -> {
                        val upiState = gpay.h
                        // Both checks must have reported before anything happens, and cards win
                        // over UPI. For example, UPI 1 and cards 0 start IN_APP, cards 1 starts
                        // CARD whatever the UPI answer, and both 0 call gpay.e().
                        if (upiState != -1) {
                            val cardState = gpay.g_2
                            if (cardState != -1) {
                                if (cardState == 1) {
                                    if (gpaySettings.getPayUGPayCallback() != null) {
                                        val paymentData = gpay.e
                                        if (paymentData != null) {
                                            gpay.c(paymentData, com.payu.gpay.PaymentType.CARD, gpaySettings.getPayUGPayCallback())
                                        }
                                    }
                                } else if (upiState == 1) {
                                    if (gpaySettings.getPayUGPayCallback() != null) {
                                        val paymentData = gpay.e
                                        if (paymentData != null) {
                                            gpay.c(paymentData, com.payu.gpay.PaymentType.IN_APP, gpaySettings.getPayUGPayCallback())
                                        }
                                    }
                                } else {
                                    gpay.e()
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
    /**
     * Handles a failed OTP send: the API's error message, or the couldn't-fetch-details string
     * when it has none, goes to O0 with postValue, which LiveData accepts from any thread.
     */
    override fun onError(errorResponse: ErrorResponse) {
        val viewModel = primary as PaymentViewModel
        Log.d(viewModel.D, "GV_SEND_OTP_ERROR")
        if (errorResponse.errorMessage != null) { viewModel.O0.postValue(errorResponse.errorMessage) } else { viewModel.O0.postValue(viewModel.q0.getString(com.payu.ui.R.string.payu_couldnt_fetch_details)) }
    }
    /**
     * Called when the HTTP exchange fails before any response arrives, so the socket fails with no
     * response attached.
     */
    override fun onFailure(call: okhttp3.Call, ex: IOException) { (primary as RealWebSocket).failWebSocket(ex, null) }
    /**
     * Sends the generated hash parameters on. A new com.payu.ui.k is made from a z around the api
     * layer in primary. When its c_2 holds no Handler, a new HandlerThread is started and a
     * Handler on its looper is stored there. A task combining the D config from secondary with the
     * hash parameters is then posted to that handler.
     */
    override fun onHashGenerated(hashParams: HashMap<String, String>?) {
        val navigator = com.payu.ui.k(z(primary as PayUbizApiLayer, 4))
        val role = androidx.compose.animation.core.g(22, secondary as D, hashParams)
        val handlerInstance = navigator.c_2 as Handler?
        when (handlerInstance) {
            null -> {
                val thread = HandlerThread("payu_navigation_handler")
                thread.start()
                navigator.c_2 = Handler(thread.looper)
            }
        }
        val h = navigator.c_2 as Handler?
        h?.post(com.cashfree.pg.cf_analytics.AnalyticsTask(21, role, navigator))
    }
    override fun onImageGenerated(imageDetails: ImageDetails) {
        val viewModel: com.payu.ui.viewmodel.n = primary as com.payu.ui.viewmodel.q
        viewModel.z0.value = imageDetails
        viewModel.A0.value = (secondary as EMIOption).bankName
    }
    /**
     * Completes a WebSocket upgrade: checks the response, parses the negotiated permessage-deflate
     * options into the socket, closes on options the client does not accept, then starts reading
     * frames.
     */
    override fun onResponse(call: okhttp3.Call, result: okhttp3.Response) {
        val exchange = result.exchange
        // checkUpgradeSuccess throws IOException when the response is not a valid upgrade. Then
        // the exchange is told the upgrade failed, the socket fails with this response, the
        // response is closed, and the method returns.
        val streams = try {
            val host = primary as RealWebSocket
            host.checkUpgradeSuccess(result, exchange)
            exchange!!.newWebSocketStreams()
        } catch (e: IOException) { exchange?.webSocketUpgradeFailed(); (primary as RealWebSocket).failWebSocket(e, result); result.closeQuietly(); return }
        val headers = result.headers
        val hSize = headers.size
        var perMessageDeflate = false
        var clientNoContext = false
        var serverNoContext = false
        var unexpectedValue = false
        var clientMaxWindowBits: Int? = null
        var serverMaxWindowBits: Int? = null
        var i = 0
        // Every Sec-WebSocket-Extensions header is parsed, so options split across several headers
        // are combined, and a repeat anywhere is flagged.
        while (i < hSize) {
            when {
                headers.name(i).equals("Sec-WebSocket-Extensions", ignoreCase = true) -> {
                    val parameter = headers.value(i)
                    var pos = 0
                    // For "permessage-deflate; client_no_context_takeover;
                    // server_max_window_bits=10" the name is permessage-deflate, then
                    // client_no_context_takeover sets its flag and server_max_window_bits yields
                    // 10.
                    while (pos < parameter.length) {
                        // extensionEnd is the next comma or the end of the text, and
                        // extensionNameEnd is the first semicolon before it, or extensionEnd when
                        // the extension has no parameters.
                        val extensionEnd = parameter.delimiterOffset(',', pos, parameter.length)
                        val extensionNameEnd = parameter.delimiterOffset(';', pos, extensionEnd)
                        val name = parameter.trimSubstring(pos, extensionNameEnd)
                        // When there are no parameters, extensionNameEnd equals extensionEnd, so
                        // this steps past the comma straight to the next extension.
                        pos = extensionNameEnd + 1
                        // Any extension other than permessage-deflate, and a second
                        // permessage-deflate, set unexpectedValue.
                        when {
                            name.equals("permessage-deflate", ignoreCase = true) -> {
                                if (perMessageDeflate) unexpectedValue = true
                                perMessageDeflate = true
                                while (pos < extensionEnd) {
                                    val parameterEnd = parameter.delimiterOffset(';', pos, extensionEnd)
                                    val equalsIndex = parameter.delimiterOffset('=', pos, parameterEnd)
                                    val parameterName = parameter.trimSubstring(pos, equalsIndex)
                                    var value: String? = null
                                    when {
                                        equalsIndex < parameterEnd -> {
                                            value = parameter.trimSubstring(equalsIndex + 1, parameterEnd)
                                            when {
                                                value.length >= 2 && value.startsWith("\"") && value.endsWith("\"") -> { value = androidx.compose.foundation.v.h(1, value, 1) }
                                            }
                                        }
                                    }
                                    // Parameters are split on semicolons within one extension, and
                                    // a parameter without '=' keeps value null.
                                    pos = parameterEnd + 1
                                    when {
                                        parameterName.equals("client_max_window_bits", ignoreCase = true) -> {
                                            // A repeated parameter, a missing value or a
                                            // non-numeric one is flagged: "client_max_window_bits"
                                            // alone or "=abc" both leave null and set
                                            // unexpectedValue.
                                            when { clientMaxWindowBits != null -> unexpectedValue = true }
                                            clientMaxWindowBits = when {
                                                value != null -> value.toIntOrNull()
                                                else -> null
                                            }
                                            if (clientMaxWindowBits == null) unexpectedValue = true
                                        }
                                        // The no-context-takeover parameters must have no value,
                                        // so "client_no_context_takeover=1" is flagged, as is a
                                        // repeat.
                                        parameterName.equals("client_no_context_takeover", ignoreCase = true) -> {
                                            when { clientNoContext -> unexpectedValue = true }
                                            when { value != null -> unexpectedValue = true }
                                            clientNoContext = true
                                        }
                                        parameterName.equals("server_max_window_bits", ignoreCase = true) -> {
                                            when { serverMaxWindowBits != null -> unexpectedValue = true }
                                            serverMaxWindowBits = when {
                                                value != null -> value.toIntOrNull()
                                                else -> null
                                            }
                                            if (serverMaxWindowBits == null) unexpectedValue = true
                                        }
                                        parameterName.equals("server_no_context_takeover", ignoreCase = true) -> {
                                            when { serverNoContext -> unexpectedValue = true }
                                            when { value != null -> unexpectedValue = true }
                                            serverNoContext = true
                                        }
                                        else -> {
                                            // Any parameter name outside these four is flagged.
                                            unexpectedValue = true
                                        }
                                    }
                                }
                            }
                            else -> unexpectedValue = true
                        }
                    }
                }
            }
            ++i
        }
        // The parsed options are stored in the socket even when they lead to the close below.
        val negotiatedExtensions = okhttp3.internal.ws.WebSocketExtensions(perMessageDeflate, clientMaxWindowBits, clientNoContext, serverMaxWindowBits, serverNoContext, unexpectedValue)
        // RealWebSocket keeps its negotiated extensions and its send queue private.
        RealWebSocket::class.java.getDeclaredField("extensions").apply { isAccessible = true }.set(primary, negotiatedExtensions)
        val validServerMaxWindowBits = serverMaxWindowBits
        // The socket closes when anything was flagged, when the server sent client_max_window_bits
        // at all, or when server_max_window_bits is outside 8..15. For example, 15 passes, 7 or 16
        // close, and an absent value passes.
        if (unexpectedValue || clientMaxWindowBits != null || (validServerMaxWindowBits != null && validServerMaxWindowBits !in 8..15)) {
            // The pending queue is emptied under the socket's own monitor before close is called,
            // so the close with status 1010 goes onto an empty queue and no earlier message is
            // sent after the rejection.
            synchronized(primary as RealWebSocket) {
                (RealWebSocket::class.java.getDeclaredField("messageAndCloseQueue").apply { isAccessible = true }.get(primary) as java.util.ArrayDeque<*>).clear()
                (primary as RealWebSocket).close(1010, "unexpected Sec-WebSocket-Extensions in response header")
            }
        }
        // Runs whether or not the close was issued. The name is the OkHttp name plus the redacted
        // request URL from secondary. listener.onOpen is called before loopReader, which keeps
        // reading frames on this callback thread, and any exception fails the socket.
        try {
            val name = "${okhttp3.internal.okHttpName} WebSocket ${(secondary as okhttp3.Request).url.redact()}"
            val ws = primary as RealWebSocket
            ws.initReaderAndWriter(name, streams)
            (primary as RealWebSocket).listener.onOpen(ws, result)
            (primary as RealWebSocket).loopReader()
        } catch (e: Exception) { (primary as RealWebSocket).failWebSocket(e, null) }
    }
    /**
     * Handles a successful OTP send: the flow URL goes to W0. When secondary holds a callback,
     * only that callback runs. Otherwise J0 is set, N0 reset to 0, any timer in a1 cancelled, and
     * a new one from com.payu.ui.viewmodel.t started and stored there.
     */
    override fun onSuccess(flowUrl: Any?) {
        val viewModel = primary as PaymentViewModel
        Log.d(viewModel.D, "GV_SEND_OTP_SUCCESS")
        viewModel.W0 = flowUrl as String?
        val flowResumeCallback = secondary as Function0<*>?
        flowResumeCallback?.invoke()
        when (flowResumeCallback) {
            null -> {
                viewModel.J0.value = true
                viewModel.N0.value = 0
                viewModel.a1?.cancel()
                Log.d(viewModel.D, "showGlobalVaultResendOTPTimer")
                viewModel.a1 = com.payu.ui.viewmodel.t(viewModel, 0).start()
            }
        }
    }
    /**
     * Extra headers are added after the standard ones, so a name present in both takes the extra
     * value: passing Content-Type replaces application/json.
     */
    fun buildHeadersWith(command: String, extraHeaders: HashMap<String, String>): HashMap<String, String?> {
        val headers = buildHeaders(command)
        when {
            extraHeaders.isNotEmpty() -> headers.putAll(extraHeaders)
        }
        return headers
    }
    /**
     * Asks for RSA with PKCS1 padding from the provider named AndroidKeyStoreBCWorkaround, which
     * the Android keystore registers, and returns a new Cipher on each call.
     */
    fun getRsaCipher(): Cipher {
        val transformationName = "RSA/ECB/PKCS1Padding"
        return Cipher.getInstance(transformationName, "AndroidKeyStoreBCWorkaround")
    }
    /**
     * Writes the installation record as JSON to a temporary file in the files directory and then
     * renames it over the installation file, so a reader sees either the old or the new complete
     * file. The status is stored as its enum ordinal, which loadInstallation turns back into a
     * constant. JSON and I/O failures are swallowed, leaving the previous file as it was.
     */
    fun saveInstallation(installationEntry: com.google.firebase.installations.local.b) {
        try {
            val json = JSONObject().apply {
                put("Fid", installationEntry.a)
                put("Status", installationEntry.b.ordinal)
                put("AuthToken", installationEntry.c)
                put("RefreshToken", installationEntry.d_2)
                put("TokenCreationEpochInSecs", installationEntry.f)
                put("ExpiresInSecs", installationEntry.e_2)
                put("FisError", installationEntry.g)
            }
            val firebaseApp = secondary as com.google.firebase.g
            firebaseApp.a()
            val appContext = firebaseApp.a_3
            val filesDir = appContext.filesDir
            // The temporary file must be in the same directory as the target for renameTo to
            // replace it.
            val tmp = File.createTempFile("PersistedInstallation", "tmp", filesDir)
            FileOutputStream(tmp).apply { write(json.toString().toByteArray(charset("UTF-8"))); close() }
            val installationFile: File = getInstallationFile()
            val hRename = tmp.renameTo(installationFile)
            val msg = "unable to rename the tmpfile to PersistedInstallation"
            when {
                hRename.not() -> throw IOException(msg)
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }
    /**
     * The alias in primary becomes both the key alias and the certificate subject, for example
     * "CN=com.example.app.FlutterSecureStoragePluginKey". The key may encrypt and decrypt with RSA
     * PKCS1 padding in ECB mode, and its certificate has serial number 1 with the validity window
     * passed in.
     */
    fun buildKeyGenSpec(start: Calendar, end: Calendar): KeyGenParameterSpec {
        val subjectName = "CN=" + primary as String
        val certificateSubject = X500Principal(subjectName)
        return KeyGenParameterSpec.Builder(primary as String, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setCertificateSubject(certificateSubject)
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .setCertificateSerialNumber(BigInteger.valueOf(1L))
            .setCertificateNotBefore(start.time)
            .setCertificateNotAfter(end.time)
            .build()
    }
    /**
     * Reads the whole installation file in 16384-byte chunks. A missing file or invalid JSON
     * yields an empty object, so every field takes its default: fid, tokens and error null, both
     * times 0, and status ATTEMPT_MIGRATION.
     */
    fun loadInstallation(): com.google.firebase.installations.local.b {
        val baos = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getInstallationFile()).use { fis ->
                var length: Int
                loop@ while (true) {
                    length = fis.read(buffer, 0, 16384)
                    when {
                        length < 0 -> break@loop
                    }
                    baos.write(buffer, 0, length)
                }
                val content = baos.toString()
                JSONObject(content)
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }

        val fid = json.optString("Fid", null)
        val attemptMigration = com.google.firebase.installations.local.d.ATTEMPT_MIGRATION
        val status = json.optInt("Status", attemptMigration.ordinal)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)

        // The builder first gets default values and then the parsed ones; h gains bit 2 once f is
        // assigned and bit 1 once e is assigned, and both bits end set.
        val builder = com.google.firebase.installations.local.a()
        builder.f = 0L
        builder.h = (builder.h.toInt() or 2).toByte()
        builder.b(attemptMigration)
        builder.e = 0L
        builder.h = (builder.h.toInt() or 1).toByte()
        builder.a = fid
        // The ordinal written by saveInstallation is mapped back by position in values(), so
        // reordering that enum changes the meaning of saved files, and an out-of-range number
        // throws here.
        builder.b(com.google.firebase.installations.local.d.values()[status])
        builder.c = authToken
        builder.d = refreshToken
        builder.f = tokenCreationEpochInSecs
        val flags = (builder.h.toInt() or 2).toByte()
        builder.e = expiresInSecs
        builder.h = (flags.toInt() or 1).toByte()
        builder.g = fisError
        return builder.a()
    }
    /**
     * Releases the lock made by createCrossProcessLock and then closes its channel; an I/O error
     * is logged and ignored, and if release throws, the channel is left open.
     */
    fun releaseLock() {
        val fileChannel = primary as FileChannel
        val cl = secondary as FileLock
        try {
            cl.release()
            fileChannel.close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }
    /**
     * Saves the username, copies the date that buildHmacDateHeader left in primary (null if it has
     * not run), and merges the signatures into the existing map, so an existing command's
     * signature is overwritten.
     */
    fun setSessionData(hmacUsername: String, signatures: HashMap<String, String>) {
        val session = secondary as com.payu.ui.k
        session.d = hmacUsername
        session.b_2 = primary as String?
        (session.c_2 as HashMap<String, String>).putAll(signatures)
    }
    /**
     * Sets both the process default locale and the locale on the context's current Configuration.
     * The context returned by createConfigurationContext is not kept, so only those two changes
     * take effect.
     */
    fun setLocale(locale: Locale) {
        Locale.setDefault(locale)
        val context = secondary as Context
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
    }
    /**
     * Loads the keystore and takes the private key under the alias in primary, throwing if nothing
     * is stored there or the entry is not a private key. It then RSA-unwraps the bytes into an AES
     * secret key.
     */
    @Throws(Exception::class)
    fun unwrapKey(wrappedInputKey: ByteArray): Key {
        val ks = KeyStore.getInstance("AndroidKeyStore")
        ks.load(null)
        val alias = primary as String
        val key = ks.getKey(alias, null) ?: throw Exception("No key found under alias: " + alias)
        val privateKey = key as? PrivateKey ?: throw Exception("Not an instance of a PrivateKey")
        val cipherInstance = getRsaCipher()
        cipherInstance.init(Cipher.UNWRAP_MODE, privateKey, getOaepParameters())
        val algo = "AES"
        return cipherInstance.unwrap(wrappedInputKey, algo, Cipher.SECRET_KEY)
    }
    /**
     * Builds the browser configuration from the post data, checkout config, toolbar and any ACS
     * request in secondary, then opens the browser fragment. Returns null, with only an analytics
     * event, when another payment is already in progress.
     */
    fun createCustomBrowserFragment(
        activity: Activity,
        option: PaymentOption,
        listener: BaseTransactionListener?,
        postParams: O,
        toolbar: PayuToolbar?,
        config: PayUCheckoutProConfig,
        params: com.payu.paymentparamhelper.c
    ): Fragment? {
        // The app's payu_payment_url meta-data replaces PayU's host; otherwise a b value of 0
        // selects the production endpoint and any other value the test endpoint.
        val paymentHost = activity.packageManager.getApplicationInfo(activity.packageName, android.content.pm.PackageManager.GET_META_DATA).metaData?.getString("payu_payment_url")
        val postUrl = if (paymentHost != null) "$paymentHost/_payment" else if (postParams.b == 0) "https://secure.payu.in/_payment" else "https://test.payu.in/_payment"
        val postData = postParams.a
        // Post data is split on '&' and then '=' with no URL decoding: "key=abc&txnid=T1&pg=NB"
        // gives key abc, txnId T1 and net banking on. A pair without '=' is skipped, and "a=b=c"
        // keeps only b.
        val pairs = postData?.split("&")?.toTypedArray()
        var key = ""
        var txnId = ""
        var isNetBanking = false
        if (pairs != null) {
            for (pairText in pairs) {
                val pair = pairText.split("=").toTypedArray()
                if (pair.size >= 2) {
                    when (pair[0]) {
                        "txnid" -> txnId = pair[1]
                        "key" -> key = pair[1]
                        "pg" -> if (pair[1].contentEquals("NB")) isNetBanking = true
                    }
                }
            }
        }
        val browserConfig = CustomBrowserConfig(key, txnId)
        browserConfig.setMerchantCheckoutActivityPath("com.payu.ui.view.activities.CheckoutActivity")
        // A wide viewport is enabled only for net-banking payments.
        browserConfig.setViewPortWideEnable(isNetBanking)
        browserConfig.setAutoApprove(config.autoApprove)
        browserConfig.setAutoSelectOTP(config.autoSelectOtp)
        browserConfig.setMerchantName(config.merchantName)
        browserConfig.setUserCredential(params.userCredentials)
        browserConfig.setFirstName(params.firstName)
        browserConfig.setPhoneNumber(params.phone)
        browserConfig.setMerchantKey(params.key)
        val internalConfig = InternalConfig
        browserConfig.setOneClickPayBankCodes(internalConfig.oneClickPayBankCodes)
        browserConfig.setEmail(params.email)
        browserConfig.setPrimaryColor(config.primaryColor)
        browserConfig.setBaseTextColor(config.baseTextColor)
        browserConfig.setProduction(com.payu.checkoutpro.utils.k.h)
        browserConfig.setDisableBackButtonDialog(!config.showExitConfirmationOnPaymentScreen)
        browserConfig.setMerchantSMSPermission(config.merchantSmsPermission)
        browserConfig.setEnableSurePay(config.surePayCount)
        browserConfig.setMerchantResponseTimeout(config.merchantResponseTimeout)
        // secondary is an optional ACS request; when it is null, the regular payment post is used.
        val acsRequest = secondary as PayUAcsRequest?
        val issuerUrl = acsRequest?.issuerUrl
        val issuerPostData = acsRequest?.issuerPostData
        val acsTemplate = acsRequest?.acsTemplate
        // The issuer's URL and post data take precedence, then an ACS template, then the regular payment post.
        if (!issuerUrl.isNullOrEmpty() && !issuerPostData.isNullOrEmpty()) {
            browserConfig.setPostURL(acsRequest?.issuerUrl)
            browserConfig.setPayuPostData(acsRequest?.issuerPostData)
        } else if (!acsTemplate.isNullOrEmpty()) {
            browserConfig.setHtmlData(acsRequest?.acsTemplate)
            browserConfig.setPayuPostData(acsRequest?.issuerPostData)
        } else {
            browserConfig.setPostURL(postUrl)
            browserConfig.setPayuPostData(postParams.a)
        }
        browserConfig.setProtectedScreen(config.isProtectedScreen)
        if (toolbar != null) {
            browserConfig.setToolbarTitle(toolbar.title)
            // The toolbar layout is inflated without a parent, and its title is tinted with the
            // toolbar's text color at 0.8 alpha.
            val toolbarView = activity.layoutInflater.inflate(com.payu.checkoutpro.R.layout.payu_layout_toolbar, null)
            browserConfig.setToolBarView(toolbarView)
            val titleView = toolbarView.findViewById<TextView>(com.payu.checkoutpro.R.id.tvPayText)
            titleView.text = toolbar.title
            titleView.setTextColor(toolbar.textColor)
            titleView.alpha = 0.8f
            toolbarView.setBackgroundColor(toolbar.bgColor)
            val backArrow = toolbarView.findViewById<ImageView>(com.payu.checkoutpro.R.id.ivLeftArrow)
            backArrow.setColorFilter(toolbar.textColor)
            backArrow.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.adapter.CheckoutClickHandler(config, this, listener, 2))
        }
        val browserCallback = com.payu.checkoutpro.utils.u(activity, this, listener)
        // A UPI intent payment is tied to the chosen app's package and passes 0 to
        // setDisableIntentSeamlessFailure.
        if (option is UPIOption && option.paymentType == PaymentType.UPI_INTENT) {
            browserConfig.setPackageNameForSpecificApp(option.packageName)
            browserConfig.setDisableIntentSeamlessFailure(0)
        }
        // Quick-pay transactions show no action bar.
        browserConfig.setActionBarPresent(!option.isQuickPayTxn)
        browserConfig.setEnableSslDialog(config.enableSslDialog)
        // Only one browser may run at a time: the flag is set just before opening, and nothing in
        // this method clears it, so later calls return null until it is cleared.
        if (internalConfig.paymentInProgress) {
            val analyticsJson = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(
                activity, "checkout_pro_sdk_transaction", "com.payu.checkoutpro", "PayUCheckoutProUI", "3.3.9"
            )
            analyticsJson.put("event_value", SensitiveMasker.maskSensitiveData("Custom browser is already triggered"))
            analyticsJson.put("event_type", com.payu.checkoutpro.utils.e.Info)
            analyticsJson.put("event_severity", com.payu.checkoutpro.utils.c.Low)
            AnalyticsHandler.logKibanaData(activity, analyticsJson)
            return null
        }
        internalConfig.paymentInProgress = true
        val analyticsJson = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(
            activity, "checkout_pro_sdk_transaction", "com.payu.checkoutpro", "PayUCheckoutProUI", "3.3.9"
        )
        analyticsJson.put("event_value", SensitiveMasker.maskSensitiveData("Custom browser - triggered"))
        analyticsJson.put("event_type", com.payu.checkoutpro.utils.e.Info)
        analyticsJson.put("event_severity", com.payu.checkoutpro.utils.c.Low)
        AnalyticsHandler.logKibanaData(activity, analyticsJson)
        return CustomBrowser().addSeamlessCustomBrowser(browserConfig, browserCallback, activity)
    }
    companion object {
        /**
         * Volatile so that the unlocked first read in crashLogStore sees a fully built instance.
         * crashLogStore writes it only while holding the companion lock and builds it from the
         * application context.
         */
        @JvmField @Volatile var sharedInstance: q? = null
        /** The crash-log store (mode 10), made once per process and kept in sharedInstance. */
        @JvmStatic
        fun crashLogStore(context: Context): q = sharedInstance ?: synchronized(this) { sharedInstance ?: q(context.applicationContext, 10).also { sharedInstance = it } }
        /**
         * Holds the mode-12 header builder that getInstance creates on first use.
         */
        @JvmField var cachedInstance: q? = null
        @JvmField val heartbeatSeed = com.google.firebase.heartbeatinfo.e(28)
        /**
         * On first call, creates a mode-12 instance whose secondary is a com.payu.ui.k built with
         * (26, false) and given an empty map in c_2, which setSessionData fills and buildHeaders
         * reads.
         */
        @JvmStatic
        fun getInstance(): q {
            when (cachedInstance == null) {
                true -> {
                    val handler = q(12)
                    val ks = com.payu.ui.k(26, false)
                    ks.c_2 = HashMap<String, String>()
                    handler.secondary = ks
                    cachedInstance = handler
                }; else -> {}
            }
            val out = cachedInstance as q
            return out
        }
        /**
         * Clears any selected offers. While retries remain, it refetches offer details when a
         * request exists, marks the transaction as a retry, asks the listener for retry options,
         * spends one retry and returns without reporting failure. With m = 2, the first two
         * failures retry and the third reaches onPaymentFailure.
         */
        @JvmStatic
        fun handlePaymentFailure(instance: q, payuResponse: String?, merchantResponse: String?, listener: BaseTransactionListener?) {
            val map = hashMapOf<String, Any?>("payuResponse" to payuResponse, "merchantResponse" to merchantResponse)
            listener?.showProgressDialog(false)
            val internalConfig = InternalConfig
            if (internalConfig.selectedOfferInfo != null) {
                internalConfig.selectedOfferInfo = null
            }
            if (internalConfig.userSelectedOfferInfo != null) {
                internalConfig.userSelectedOfferInfo = null
            }
            val remaining = com.payu.checkoutpro.utils.k.m
            if (remaining > 0) {
                com.payu.checkoutpro.utils.k.p = true
                val ralreRelApiLayer = com.payu.checkoutpro.utils.k.q
                if (ralreRelApiLayer != null) {
                    val fetchOfferDetailsApi = ralreRelApiLayer.fetchOfferDetailsApiObject
                    if (fetchOfferDetailsApi != null) {
                        val offerRequest = fetchOfferDetailsApi.g_2
                        if (offerRequest != null) {
                            com.payu.checkoutpro.utils.k.l_2 = null
                            fetchOfferDetailsApi.C(offerRequest)
                        }
                    }
                }
                internalConfig.isRetryTxn = true
                com.payu.checkoutpro.utils.k.l_2 = null
                listener?.loadRetryPaymentOption()
                com.payu.checkoutpro.utils.k.m = remaining - 1
                return
            }
            listener?.onPaymentFailure(map)
        }
        /**
         * Hides the progress dialog and reports the cancel when a listener exists, then clears
         * both offer selections in every case.
         */
        @JvmStatic
        fun handlePaymentCancel(listener: BaseTransactionListener?) {
            when (listener) {
                null -> {}
                else -> {
                    listener.showProgressDialog(false)
                    listener.onPaymentCancel()
                }
            }
            val internalConfig = InternalConfig
            if (internalConfig.selectedOfferInfo != null) {
                internalConfig.selectedOfferInfo = null
            }
            if (internalConfig.userSelectedOfferInfo != null) {
                internalConfig.userSelectedOfferInfo = null
            }
        }
        /**
         * Opens generatefid.lock in the files directory and takes an exclusive lock on it; lock()
         * blocks until no other process holds it. On an I/O error, an Error or an overlapping lock
         * already held in this process, the error is logged, whatever was acquired is released,
         * and null is returned so the caller goes on without the lock.
         */
        @JvmStatic
        fun createCrossProcessLock(context: Context): q? {
            var lockChannel: FileChannel? = null
            var lock: FileLock? = null
            return try {
                val lockFile = File(context.filesDir, "generatefid.lock")
                lockChannel = RandomAccessFile(lockFile, "rw").channel
                lock = lockChannel.lock()
                val p = q(4, lockChannel, lock)
                p
            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                try { lock?.release() } catch (_: IOException) {}
                try { lockChannel?.close() } catch (_: IOException) {}
                null
            } catch (e: Error) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                try { lock?.release() } catch (_: IOException) {}
                try { lockChannel?.close() } catch (_: IOException) {}
                null
            } catch (e: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                try { lock?.release() } catch (_: IOException) {}
                try { lockChannel?.close() } catch (_: IOException) {}
                null
            }
        }
        /**
         * Clears both offer selections before hiding the progress dialog and passing both
         * responses to onPaymentSuccess; unlike a failure, no retry is considered.
         */
        @JvmStatic
        fun handlePaymentSuccess(instance: q, payuResponse: String?, merchantResponse: String?, listener: BaseTransactionListener?) {
            val internalConfig = InternalConfig
            if (internalConfig.selectedOfferInfo != null) {
                internalConfig.selectedOfferInfo = null
            }
            if (internalConfig.userSelectedOfferInfo != null) {
                internalConfig.userSelectedOfferInfo = null
            }
            val map = hashMapOf<String, Any?>("payuResponse" to payuResponse, "merchantResponse" to merchantResponse)
            listener?.showProgressDialog(false)
            listener?.onPaymentSuccess(map)
        }
        /**
         * Maps a command name to its relative endpoint path; forgetMPin and setMPin share one
         * path, and any other name throws IllegalArgumentException.
         */
        @JvmStatic
        fun endpointForCommand(commandName: String): String {
            return when (commandName) {
                "verifyMapin" -> "loyalty-points/ppi/v1/verifyMpinDeviceIdToken"
                "forgetMPin", "setMPin" -> "loyalty-points/ppi/v1/set-reset/mpin"
                "sendOtp" -> "loyalty-points/ppi/v1/otp/send"
                else -> throw IllegalArgumentException("Unknown command name: $commandName")
            }
        }
    }
}
