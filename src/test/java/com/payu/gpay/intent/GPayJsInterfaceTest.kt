package com.payu.gpay.intent

import android.os.Looper
import com.payu.gpay.GPayResponseActivity
import com.payu.gpay.callbacks.PayUGPayCallback
import com.payu.gpay.utils.PaymentSession
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GPayJsInterfaceTest {

    @Test
    fun payuSuccessIsDeliveredWhenTheTimerRunsOut() {
        val calls = mutableListOf<String>()
        PaymentSession.SINGLETON.setPayUGPayCallback(object : PayUGPayCallback {
            override fun onPaymentSuccess(payuResponse: String?, merchantResponse: String?) { calls.add("success $payuResponse") }
            override fun onPaymentFailure(payuResponse: String?, merchantResponse: String?) { calls.add("failure $payuResponse") }
            override fun onGpayErrorReceived(errorCode: Int, description: String?) { calls.add("error $errorCode") }
        })
        val activity = Robolectric.buildActivity(GPayResponseActivity::class.java).setup().get()
        val bridge = GPayJsInterface().apply { this.activity = activity }

        bridge.onPayuSuccess("""{"status":"success"}""")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(99))
        assertEquals(emptyList<String>(), calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf("""success {"status":"success"}"""), calls)
        assertTrue(activity.isFinishing)
    }
}
