package com.payu

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import app.main.MainActivity
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.activities.CheckoutActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import payu.server.PayUServer
import java.security.MessageDigest
import java.time.Duration

/**
 * The PayU checkout tests' shared setup (test classes extend it): the PayU stand-in, the app (MainActivity) with its
 * meta-data pointing at it, the phone online, and Dart's channel, which hashes with the merchant's salt.
 */
open class CheckoutHarness {
    val server: PayUServer = PayUServer.start()
    lateinit var app: MainActivity
    lateinit var dart: MethodChannel
    val sentToDart = mutableListOf<MethodCall>()
    // The merchant's salt as Dart knows it.
    var salt = "sTnd1nS4ltForMugStore"
    /** How far the clock moves on each round of [waitFor]; none, the tasks due now run. */
    open val tick: Duration? = null

    @Before
    fun startApp() {
        // Tap and spinner state is static, so state left by an earlier test would otherwise leak
        // into this one.
        freshScreens()
        app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        online()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("payu_web_service_url", server.baseUrl()); putString("payu_payment_url", server.baseUrl()) }
        dart = MethodChannel(app.flutterEngine.dartExecutor.dartMessenger, "payu_checkoutpro_flutter")
        dart.setMethodCallHandler { call, result ->
            sentToDart.add(call)
            // The generateHash call is answered first, and the hash follows as a separate
            // hashGenerated call from Dart.
            result.success(null)
            if (call.method == "generateHash") {
                // The hash is the SHA-512 of hashString followed by the salt, keyed by hashName,
                // so a changed salt gives a wrong hash.
                dart.invokeMethod("hashGenerated", mapOf(call.argument<String>("hashName")!! to sha512(call.argument<String>("hashString") + salt)))
            }
        }
    }

    @After
    fun stopServer() {
        server.stop()
        freshScreens()
    }

    /** The phone is online (the card and wallet screens check before paying). */
    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Dart opens the checkout as the plug-in's caller does (for a known payer, with their saved options); the host screen it starts. */
    fun dartOpensCheckout(txnid: String, amount: String = "149.00", payer: Boolean = false, askBeforeExit: Boolean = false, extra: Map<String, Any> = mapOf(), config: Map<String, Any> = mapOf()): CheckoutActivity {
        dart.invokeMethod("openCheckoutScreen", mapOf(
            "payUPaymentParams" to mapOf("key" to "gtKFFx", "transactionId" to txnid, "amount" to amount, "productInfo" to "Mug",
                "firstName" to "Asha", "email" to "asha@example.com", "phone" to "9876543210", "environment" to "1",
                "android_surl" to "https://merchant.example/success", "android_furl" to "https://merchant.example/failure")
                + (if (payer) mapOf("userCredential" to "gtKFFx:asha@example.com") else mapOf()) + extra,
            "payUCheckoutProConfig" to mapOf("merchantName" to "Mug Store")
                + (if (askBeforeExit) mapOf("showExitConfirmationOnCheckoutScreen" to true) else mapOf()) + config))
        // Builds the activity from the intent the app started; nextStartedActivity hands that
        // intent out only once.
        return Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(app.application).nextStartedActivity).setup().get()
    }

    /** Lets the app's work (the stand-in's answers, timers) run until [done] holds, for about [seconds]. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean): Boolean {
        val main = shadowOf(Looper.getMainLooper())
        val step = tick
        // 40 rounds of 25 ms sleep per second; for example, 10 seconds gives 400 rounds, and with
        // a tick the looper clock moves 400 ticks.
        repeat(seconds * 40) {
            if (step == null) main.idle() else main.idleFor(step)
            // A check that throws, such as a view not yet there, counts as not done.
            if (runCatching(done).getOrDefault(false)) return true
            Thread.sleep(25)
        }
        // Timing out does not fail the test; callers assert afterwards.
        return false
    }

    companion object {
        /**
         * Lower-case hex, 128 characters; the text is encoded as UTF-8.
         */
        fun sha512(text: String) = MessageDigest.getInstance("SHA-512").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        /** The screens drop a tap within a second of the last (by the time since boot); each test's phone boots afresh. */
        fun freshTaps() = MultipleClickHandler::class.java.getDeclaredField("lastAcceptedAt").apply { isAccessible = true }.setLong(null, -1000L)

        /** Taps accepted again; ViewUtils forgets the spinner of the screen that showed it last, which may be a screen of an earlier test. */
        fun freshScreens() {
            freshTaps()
            ViewUtils::class.java.getDeclaredField("progressDialog").apply { isAccessible = true }.set(null, null)
        }
    }
}
