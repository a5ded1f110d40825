package com.cashfree.pg.ui.hidden.channel

import android.os.Looper
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.core.hidden.CFPaymentService
import com.cashfree.pg.ui.api.CFNativePaymentService
import com.cashfree.pg.ui.hidden.checkout.VerifyEventPublisher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutEventHandlerTest {

    private val results = mutableListOf<String>()
    private val callback = object : CFCheckoutResponseCallback {
        override fun onPaymentVerify(orderId: String) { results.add("verify:$orderId") }
        override fun onPaymentFailure(errorResponse: CFErrorResponse, orderId: String) { results.add("failure:$orderId:${errorResponse.code}") }
    }

    @After
    fun forgetHandler() {
        CheckoutEventHandler.instance = null
    }

    private fun deliver(expected: Int) {
        val deadline = System.currentTimeMillis() + 5000
        while (results.size < expected && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun checkoutResultReachesMerchantCallbackOnMainThread() {
        CFNativePaymentService.setCheckoutCallback(callback)
        CFPaymentService.getInstance().setFromUI(true)
        VerifyEventPublisher("order_1", 0).run()
        deliver(1)
        CheckoutEventHandler.instance.publishEvent(CheckoutEvent(CheckoutEventType.onFailure, "order_2",
            CFErrorResponse("FAILED", "declined", "payment_failed", "request_failed")))
        deliver(2)
        assertEquals(listOf("verify:order_1", "failure:order_2:payment_failed"), results)
        assertFalse(CFPaymentService.getInstance().isFromUI)
    }
}
