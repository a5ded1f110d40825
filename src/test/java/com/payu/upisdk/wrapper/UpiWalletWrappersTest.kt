package com.payu.upisdk.wrapper

import android.app.Activity
import android.content.pm.PackageInfo
import com.payu.gpay.GPay
import com.payu.gpay.GPayWrapper
import com.payu.phonepe.PhonePeWrapper
import com.payu.samsungpay.SamsungWrapper
import com.payu.upisdk.PaymentOption
import com.payu.upisdk.Upi
import com.payu.upisdk.UpiSdkState
import com.payu.upisdk.bean.UpiConfig
import com.payu.upisdk.callbacks.PayUUPICallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpiWalletWrappersTest {

    private val calls = mutableListOf<String>()
    private lateinit var activity: Activity

    private val listener = object : PayUUPICallback {
        override fun onPaymentSuccess(payuResponse: String?, merchantResponse: String?) { calls.add("success $payuResponse $merchantResponse") }
        override fun onPaymentFailure(payuResponse: String?, merchantResponse: String?) { calls.add("failure $payuResponse $merchantResponse") }
        override fun isPaymentOptionAvailable(isAvailable: Boolean, paymentOption: PaymentOption?) { calls.add("available $isAvailable $paymentOption") }
        override fun onUpiErrorReceived(code: Int, errormsg: String?) { calls.add("error $code") }
        override fun onBackApprove() { calls.add("backApprove") }
        override fun onBackDismiss() { calls.add("backDismiss") }
        override fun onPaymentTerminate() { calls.add("terminate") }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UpiSdkState.SINGLETON.cbListener = listener
        UpiSdkState.SINGLETON.paymentOptionsAvailable.clear()
    }

    private fun install(packageName: String) =
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })

    private fun config(postData: String) = UpiConfig().apply { payuPostData = postData; setPhonePeUserCacheEnabled(true) }

    @Test
    fun samsungPayInitStoresControllerAndPays() {
        install(SamsungWrapper.SAMSUNG_PAY_PACKAGE)
        val controller = SamsungPayController()
        controller.c(activity, "mid", "sub", "t3")
        assertEquals(listOf("available true SAMSUNGPAY"), calls)
        assertSame(controller, UpiSdkState.SINGLETON.samsungPayController)

        controller.b(activity, "txnResponse")
        val wrapper = controller.wrapper as SamsungWrapper
        assertEquals("txnResponse", wrapper.txnResponse)
        wrapper.onAppResult(true, "done")
        assertEquals("success done null", calls.last())
    }
}
