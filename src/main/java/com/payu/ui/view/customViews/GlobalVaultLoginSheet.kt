package com.payu.ui.view.customViews

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.payu.base.listeners.OnGVQuickPayListener
import com.payu.base.models.ErrorResponse
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.PaymentViewModel

/**
 * The Global-Vault login that an open-loop wallet asks for (startOlwLogin): an OTP goes to the
 * payer's phone (its answer handled by q as GV send-OTP), the payer types it, and a right OTP
 * keeps PayU's user token for the phone; resend is answered by c as GV resend-OTP.
 */
class GlobalVaultLoginSheet(private val viewModel: PaymentViewModel) : RoundedCornerBottomSheet.OnBottomSheetListener {

    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        // Without an API layer the sheet stays blank: no OTP is sent and no button is wired.
        val apiLayer = SdkUiInitializer.apiLayer ?: return
        // A missing phone is sent as an empty mobile number.
        val phone = apiLayer.payUPaymentParams?.phone ?: ""
        val error = view.findViewById<TextView>(R.id.tvGvError)
        view.findViewById<TextView>(R.id.tvGvPhone).text = phone
        // Both observers are bound to the sheet's view lifecycle, so they stop when the sheet's
        // view is destroyed.
        viewModel.O0.observe(sheet.viewLifecycleOwner) { error.text = it }
        viewModel.P0.observe(sheet.viewLifecycleOwner) { error.text = it }
        PaymentViewModel.x(viewModel, 255)
        // The first OTP is sent as soon as the sheet opens. The boolean is true only for the
        // resend call below.
        apiLayer.fetchGvQuickPay(hashMapOf("mobileNumber" to phone), false, com.google.android.material.internal.q(0, viewModel, null))
        view.findViewById<View>(R.id.tvGvResend).setOnClickListener {
            apiLayer.fetchGvQuickPay(hashMapOf("mobileNumber" to phone), true, com.google.android.material.internal.c(viewModel, 0))
        }
        view.findViewById<View>(R.id.btnGvVerify).setOnClickListener {
            // The OTP is sent as typed. An empty field is not checked here.
            val otp = view.findViewById<EditText>(R.id.etGvOtp).text.toString()
            apiLayer.fetchGvQuickPay(hashMapOf("mobileNumber" to phone, "otp" to otp), false, object : OnGVQuickPayListener {
                override fun onSuccess(response: Any?) {
                    // The token is stored before the timer is stopped and the sheet is dismissed.
                    Utils.saveGlobalVaultUserToken(view.context, response as String?, phone)
                    // Logged in: the resend countdown (the login row's timer) stops, and the login row shows the phone.
                    viewModel.a1?.cancel(); viewModel.globalVaultTimer.value = ""; viewModel.reviewOrderAfterOtpEnabled.value = true
                    sheet.dismiss()
                }

                override fun onError(errorResponse: ErrorResponse?) {
                    error.text = errorResponse?.errorMessage
                }
            })
        }
    }

    override fun handleBottomSheetClose() {}

    override fun bottomSheetAttach() {}

    override fun bottomSheetDetach() {}
}
