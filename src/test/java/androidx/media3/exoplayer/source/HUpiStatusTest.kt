package androidx.media3.exoplayer.source

import com.payu.upisdk.PaymentOption
import com.payu.upisdk.UpiSdkState
import com.payu.upisdk.callbacks.PayUUPICallback
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HUpiStatusTest {

    private val calls = mutableListOf<String>()

    private val callback = object : PayUUPICallback {
        override fun onPaymentSuccess(payuResponse: String?, merchantResponse: String?) { calls.add("success:$payuResponse") }
        override fun onPaymentFailure(payuResponse: String?, merchantResponse: String?) { calls.add("failure:$payuResponse") }
        override fun isPaymentOptionAvailable(isAvailable: Boolean, paymentOption: PaymentOption?) {}
        override fun onUpiErrorReceived(code: Int, errormsg: String?) {}
        override fun onBackApprove() { calls.add("backApprove") }
        override fun onBackDismiss() {}
        override fun onPaymentTerminate() {}
    }

    @After
    fun clear() {
        UpiSdkState.SINGLETON.cbListener = null
    }

    @Test
    fun socketStatusReachesTheMerchantThenBackApprove() {
        UpiSdkState.SINGLETON.cbListener = callback
        H(PaymentResponseUpiSdkFragment(), "success", "txn-ok", 0).run()
        H(PaymentResponseUpiSdkFragment(), "Success", "txn-bad", 0).run()
        assertEquals(listOf("success:txn-ok", "backApprove", "failure:txn-bad", "backApprove"), calls)
    }
}
