package com.payu.checkoutpro

import android.os.Bundle
import android.os.Looper
import app.main.MainActivity
import com.payu.otpassist.javascriptinterface.WebInterfaceRunnable
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.PaymentOptionFragment
import io.flutter.plugin.common.MethodChannel
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payu.server.PayUServer

/** The crash reporter and the analytics upload, as Dart's opening of the checkout starts them, against the PayU stand-in. */
@RunWith(RobolectricTestRunner::class)
class PayUReportersTest {
    private val server = PayUServer.start()
    private lateinit var app: MainActivity
    private lateinit var dart: MethodChannel
    private val installed = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun startApp() {
        // ViewUtils keeps the spinner of the screen that showed it last, which may be a screen of an earlier test.
        com.payu.ui.model.utils.ViewUtils::class.java.getDeclaredField("progressDialog").apply { isAccessible = true }.set(null, null)
        // The crash-log store is made once per process: this test's app gets a fresh one.
        com.google.android.material.internal.q.sharedInstance = null
        // ... and a fresh process: no handler of an earlier test's start is installed.
        com.payu.crashlogger.CrashManager::class.java.getDeclaredField("installedHandler").apply { isAccessible = true }.set(null, null)
        Thread.setDefaultUncaughtExceptionHandler(null)
        app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dart = MethodChannel(app.flutterEngine.dartExecutor.dartMessenger, "payu_checkoutpro_flutter")
        dart.setMethodCallHandler { call, result ->
            result.success(null)
            if (call.method == "generateHash") {
                val hash = MessageDigest.getInstance("SHA-512").digest((call.argument<String>("hashString") + "sTnd1nS4ltForMugStore").toByteArray())
                    .joinToString("") { "%02x".format(it) }
                dart.invokeMethod("hashGenerated", mapOf(call.argument<String>("hashName")!! to hash))
            }
        }
    }

    @After
    fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(installed)
        server.stop()
    }

    private fun settings(vararg names: Pair<String, String>) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("payu_web_service_url", server.baseUrl()); names.forEach { putString(it.first, it.second) } }
    }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openCheckout(txnid: String): CheckoutActivity {
        dart.invokeMethod("openCheckoutScreen", mapOf(
            "payUPaymentParams" to mapOf("key" to "gtKFFx", "transactionId" to txnid, "amount" to "149.00", "productInfo" to "Mug",
                "firstName" to "Asha", "email" to "asha@example.com", "phone" to "9876543210", "environment" to "1",
                "android_surl" to "https://merchant.example/success", "android_furl" to "https://merchant.example/failure"),
            "payUCheckoutProConfig" to mapOf("merchantName" to "Mug Store")))
        return Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(app.application).nextStartedActivity).setup().get()
    }

    @Test
    fun aCrashStoredInOneRunReachesTheCollectorOnTheNextStart() {
        settings("payu_crash_collector_url" to server.baseUrl() + "/crash")
        openCheckout("txn-1").finish()
        // A PayU task crashes on a worker thread.
        val worker = Thread(WebInterfaceRunnable(null, 0))
        worker.start()
        worker.join()
        assertEquals(0, server.crashReports().size)

        openCheckout("txn-2").finish()
        waitFor { server.crashReports().isNotEmpty() }
        val report = JSONObject(server.crashReports()[0])
        val exception = report.getJSONObject("exception").getJSONArray("values").getJSONObject(0)
        assertEquals("NullPointerException", exception.getString("type"))
        assertEquals("com.payu.otpassist", report.getJSONObject("tags").getString("source.sdk"))
        assertEquals(1, server.crashReports().size)
    }

    @Test
    fun theCheckoutsEventsAreUploadedAndKeptWhileTheCollectorIsOut() {
        // First no collector answers: the screen's events wait.
        settings("payu_analytics_url" to "http://127.0.0.1:1/analytics")
        val first = openCheckout("txn-3")
        waitFor { (first.supportFragmentManager.fragments.first() as PaymentOptionFragment).otherOptionsRecycler!!.childCount > 0 }
        first.finish()
        settings("payu_analytics_url" to server.baseUrl() + "/analytics")
        val second = openCheckout("txn-4")
        waitFor { server.analyticsUploads().joinToString().split("Checkout Screen Loaded").size > 2 }
        val events = server.analyticsUploads().flatMap { body -> JSONArray(body).let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }
        assertEquals(2, events.count { it.optString("event_key") == "Checkout Screen Loaded" })
        assertTrue(second.packageName == events.first().optString("package"))
    }
}
