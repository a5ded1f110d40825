package com.payu.ui.view.customViews

import android.graphics.Bitmap
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.TextView
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.ImageParam
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.PayuToolbar
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MandateBottomSheetListenerTest {

    private class MandateApiLayer : BaseApiLayer() {
        override fun verifyEligibilityAPI(paymentOption: PaymentOption, listener: VerifyServiceListener) = throw UnsupportedOperationException()
        override fun reset() = throw UnsupportedOperationException()
        override fun updatePaymentState(paymentModel: PaymentModel, toolbar: PayuToolbar?) = throw UnsupportedOperationException()
        override fun getImageForPaymentOption(imageParam: ImageParam, listener: OnFetchImageListener) = throw UnsupportedOperationException()
        override fun getBitmapImageFormURL(url: String, onBitmap: (Bitmap) -> Unit) = throw UnsupportedOperationException()
        override fun fetchBalanceForOlw(paymentOption: com.payu.base.models.OlwPaymentOption?, mobileNumber: String, bankCode: String?, listener: (Any?) -> Unit) = throw UnsupportedOperationException()
        override fun verifyMPin(mPin: String, category: String, bankCode: String?, mobileNumber: String, listener: (Any?) -> Unit) = throw UnsupportedOperationException()
        override fun sendOtp(paymentOption: com.payu.base.models.OlwPaymentOption, mobileNumber: String, listener: (Any?) -> Unit) = throw UnsupportedOperationException()
        override fun setMPin(paymentOption: com.payu.base.models.OlwPaymentOption, action: com.payu.base.models.MPinAction, mobileNumber: String, listener: (Any?) -> Unit) = throw UnsupportedOperationException()
        override fun fetchGvQuickPay(params: HashMap<String, String>, isRefresh: Boolean, listener: com.payu.base.listeners.OnGVQuickPayListener) = throw UnsupportedOperationException()
        override fun deleteSavedOption(paymentOption: PaymentOption, listener: com.payu.base.listeners.DeleteSavedOptionListener) = throw UnsupportedOperationException()
    }

    @After
    fun clear() {
        SdkUiInitializer.apiLayer = null
    }

    @Test
    fun sheetShowsBoldAmountAndValidityAndProceedCallsPrimaryListener() {
        SdkUiInitializer.apiLayer = MandateApiLayer().apply {
            payUPaymentParams = PayUPaymentParams().apply {
                amount = "1500"
                payUSIParams = PayUSIParams().apply {
                    paymentStartDate = "2024-03-05"
                    paymentEndDate = "2025-03-05"
                }
            }
        }
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.upi_otm_details_bottom_sheet, null)
        var proceeded = false
        val listener = MandateBottomSheetListener().apply { primaryClickListener = android.view.View.OnClickListener { proceeded = true } }

        listener.getInflatedView(view, RoundedCornerBottomSheet.newInstance(R.layout.upi_otm_details_bottom_sheet))

        val amount = view.findViewById<TextView>(R.id.tvMandateAmountValue).text
        assertEquals("Up to ₹1,500.00", amount.toString())
        val bold = (amount as android.text.Spanned).getSpans(0, amount.length, StyleSpan::class.java).single()
        assertEquals("₹1,500.00", amount.subSequence(amount.getSpanStart(bold), amount.getSpanEnd(bold)).toString())
        assertEquals("05 Mar 2024 to 05 Mar 2025", view.findViewById<TextView>(R.id.tvValidityValue).text.toString())
        view.findViewById<android.view.View>(R.id.btnProceed).performClick()
        assertTrue(proceeded)
    }
}
