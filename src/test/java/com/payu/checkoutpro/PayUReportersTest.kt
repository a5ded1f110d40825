package com.payu.checkoutpro

import com.payu.CheckoutHarness
import com.payu.ui.view.fragments.PaymentOptionFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The analytics upload, as Dart's opening of the checkout starts it, against the PayU stand-in. */
@RunWith(RobolectricTestRunner::class)
class PayUReportersTest : CheckoutHarness() {

    /**
     * Changes the analytics URL in the app's manifest meta-data in place. The test expects any
     * checkout opened after this call to use the new address.
     */
    private fun analyticsAt(url: String) = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        .applicationInfo!!.metaData.putString("payu_analytics_url", url)

    @Test
    fun theCheckoutsEventsAreUploadedAndKeptWhileTheCollectorIsOut() {
        // First no collector answers: the screen's events wait.
        analyticsAt("http://127.0.0.1:1/analytics")
        val first = dartOpensCheckout("txn-3")
        // Waits for L1's option rows, so the first screen has loaded before it is finished.
        waitFor { (first.supportFragmentManager.fragments.first() as PaymentOptionFragment).otherOptionsRecycler!!.childCount > 0 }
        first.finish()
        analyticsAt(server.baseUrl() + "/analytics")
        val second = dartOpensCheckout("txn-4")
        // Splitting the joined uploads on the event name gives more than two pieces only when the
        // name occurs at least twice: once gives 2 pieces, twice gives 3.
        waitFor { server.analyticsUploads().joinToString().split("Checkout Screen Loaded").size > 2 }
        val events = server.analyticsUploads().flatMap { body -> JSONArray(body).let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }
        // Exactly two: the first screen's event, held while port 1 refused, and the second
        // screen's event. None was sent twice.
        assertEquals(2, events.count { it.optString("event_key") == "Checkout Screen Loaded" })
        assertTrue(second.packageName == events.first().optString("package"))
    }
}
