package com.payu.custombrowser.wrapper

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageInfo
import com.payu.custombrowser.PackageListDialogFragment
import com.payu.custombrowser.PayUCustomBrowserCallback
import com.payu.custombrowser.bean.CustomBrowserResultData
import com.payu.custombrowser.bean.CustomBrowserState
import com.payu.custombrowser.util.PaymentOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpiBridgeTest {

    private val results = mutableListOf<String>()
    private val callback = object : PayUCustomBrowserCallback {
        override fun onPaymentSuccess(payuResponse: String?, merchantResponse: String?) { results.add("success") }
        override fun onPaymentFailure(payuResponse: String?, merchantResponse: String?) { results.add("failure") }
        override fun onCBErrorReceived(code: Int, errormsg: String?) { results.add("error $code") }
        override fun isPaymentOptionAvailable(resultData: CustomBrowserResultData) {
            results.add("${resultData.paymentOption} ${resultData.isPaymentOptionAvailable}")
        }
        override fun onPaymentTerminate() { results.add("terminate") }
        override fun onVpaEntered(vpa: String?, packageListDialogFragment: PackageListDialogFragment?) { results.add("vpa $vpa") }
        override fun onBackApprove() { results.add("backApprove") }
        override fun onBackDismiss() { results.add("backDismiss") }
        override fun onBackButton(alertDialogBuilder: AlertDialog.Builder?) { results.add("backButton") }
    }

    @Test
    fun upiAvailabilityReachesTheMerchantAndTheBrowserState() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.phonepe.app" })
        CustomBrowserState.SINGLETON.setPayuCustomBrowserCallback(callback)

        UpiBridge().checkPaymentAvailability(activity, "10.00", "1", "key1", "PPINTENT")
        assertEquals(listOf("PHONEPE true"), results)
        assertTrue(CustomBrowserState.SINGLETON.paymentOptions.contains(PaymentOption.PHONEPE))

        CustomBrowserState.SINGLETON.setPaymentOption(PaymentOption.SAMSUNGPAY)
        UpiBridge().checkPaymentAvailability(activity, "10.00", "1", "key1", "SAMPAY")
        assertEquals("SAMSUNGPAY false", results.last())
        assertFalse(CustomBrowserState.SINGLETON.paymentOptions.contains(PaymentOption.SAMSUNGPAY))
        assertEquals(2, results.size)
    }
}
