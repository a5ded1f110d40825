package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.base.models.WalletOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils

/**
 * The view model of the wallet / UPI-collect screen (WalletFragment), built by
 * CardViewModelFactory from the screen's "paymentModel". The payer types a phone number (or, for
 * UPI collect, a VPA); a phone number of an eligibility flow is verified with PayU before the pay
 * button turns on, a VPA or a number of another flow only has to be well-formed.
 */
class OfferViewModel(val application: Application, params: Map<String, Any?>) : ViewModel() {

    /**
     * A missing or other-typed value gives null: no option, no flow state, and no number ever
     * needs verification.
     */
    private val paymentModel: PaymentModel? = params["paymentModel"] as? PaymentModel

    /**
     * This is replaced when a recommended option is picked, and paymentType follows it.
     */
    var paymentOption: PaymentOption? = paymentModel?.paymentOption
    val paymentFlowState: PaymentFlowState? = paymentModel?.paymentFlowState
    val paymentType: PaymentType? get() = paymentOption?.paymentType

    /** The hint picker is to open when the phone field first takes the focus. */
    var isPhoneHintPending: Boolean = false
    /** The options the payer may switch to, shown as chips. */
    val recommendedOptions: ArrayList<Any> = ArrayList()

    val walletIconRes = MutableLiveData<Int>()
    val walletNameText = MutableLiveData<String>()
    val phoneLabelText = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String?>()
    val verifyVisible = MutableLiveData<Boolean>()
    val verifiedVisible = MutableLiveData<Boolean>()
    val verifyEnabled = MutableLiveData<Boolean>()
    val verifyProgressVisible = MutableLiveData<Boolean>()
    val payButtonEnabled = MutableLiveData<Boolean>()
    val payButtonText = MutableLiveData<String>()
    val offerAppliedText = MutableLiveData<String>()
    val offerAppliedVisible = MutableLiveData<Boolean>()
    val offerTitleText = MutableLiveData<String>()
    val offerDiscountText = MutableLiveData<String>()
    val offerDetailsVisible = MutableLiveData<Boolean>()
    val changeOfferVisible = MutableLiveData<Boolean>()
    val removeOfferVisible = MutableLiveData<Boolean>()
    val footerVisible = MutableLiveData<Boolean>()
    val siSummaryText = MutableLiveData<String>()
    val siSummaryVisible = MutableLiveData<Boolean>()
    val clearPhoneFocus = MutableLiveData<Boolean>()
    val phoneInputEnabled = MutableLiveData<Boolean>()
    val showPhoneHint = MutableLiveData<Boolean>()
    val gpayMessageVisible = MutableLiveData<Boolean>()
    val tpvVisible = MutableLiveData<Boolean>()
    val tpvInfoText = MutableLiveData<String>()
    val recommendedOptionsVisible = MutableLiveData<Boolean>()
    val consentMessage = MutableLiveData<String>()
    val consentVisible = MutableLiveData<Boolean>()
    val optionsListVisible = MutableLiveData<Boolean>()
    val saveOptionVisible = MutableLiveData<Boolean>()
    val onBackPressed = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String?>()

    /**
     * State and type are read on each access, so needsVerification follows an option picked later.
     */
    private val state: PaymentState? get() = paymentFlowState?.paymentState
    /** The number is checked with PayU (wallets, EMI) rather than only checked for its form. */
    private val needsVerification: Boolean
        get() = state == PaymentState.MobileEligibility && paymentType != PaymentType.UPI

    init {
        paymentOption?.let { option ->
            walletNameText.value = option.bankName
            walletIconRes.value = Utils.getDefaultDrawable(option.paymentType)
        }
        // Any other state, or a null one, labels the field as a registered mobile number.
        phoneLabelText.value = application.getString(
            when (state) {
                PaymentState.VPAEligibility -> R.string.payu_upi_id
                PaymentState.VpaAndMobileEligibility -> R.string.payu_pay_by_upi_id_or_phone_number
                else -> R.string.payu_registered_mobile_number
            }
        )
        footerVisible.value = paymentType == PaymentType.WALLET
        gpayMessageVisible.value = state == PaymentState.VpaAndMobileEligibility
        siSummaryVisible.value = Utils.isSiTxn()
        // Saving the option for quick pay is never offered on a standing-instruction payment.
        saveOptionVisible.value = InternalConfig.isQuickPayEnabled && !Utils.isSiTxn()
        offerAppliedVisible.value = InternalConfig.selectedOfferInfo != null
        removeOfferVisible.value = InternalConfig.selectedOfferInfo != null
        verifyVisible.value = needsVerification
        // Verify and pay start off; only a well-formed input turns one of them on.
        verifyEnabled.value = false
        verifiedVisible.value = false
        phoneInputEnabled.value = true
        payButtonEnabled.value = false
        // recommendedOptions is still empty at this point, so the list starts hidden.
        optionsListVisible.value = recommendedOptions.isNotEmpty()
        val phone = SdkUiInitializer.apiLayer?.payUPaymentParams?.phone
        // A prefilled phone is not used on a VPA-only screen. Without one, the hint picker waits
        // for the focus, except on that screen.
        if (phone.isNullOrEmpty() || state == PaymentState.VPAEligibility) {
            isPhoneHintPending = state != PaymentState.VPAEligibility
        } else {
            phoneNumber.value = phone
            // The prefilled number is validated so the buttons match it from the start.
            validateMobileNumber(phone, false)
        }
    }

    fun onPhoneFocusChanged(hasFocus: Boolean) {
        // The flag is not cleared here, so every focus gain asks again while it is pending.
        if (hasFocus && isPhoneHintPending) showPhoneHint.value = true
    }

    /**
     * On a mobile-only screen, "name@bank" is still checked as a phone number.
     */
    private fun isVpa(text: String) = text.contains('@') && state != PaymentState.MobileEligibility

    private fun isWellFormed(text: String): Boolean =
        if (isVpa(text)) Regex("[\\w.\\-]+@[\\w.\\-]+").matches(text) else Utils.isValidPhoneNumber(text)

    /**
     * Checks the typed text: verify (for a number to verify) or pay turns on once it is
     * well-formed. offerRemoved also drops the offer views.
     */
    fun validateMobileNumber(text: String?, offerRemoved: Boolean) {
        // Null counts as empty text and is checked as a phone number.
        val input = text?.trim().orEmpty()
        // Only the offer views are hidden; the selected offer itself stays set.
        if (offerRemoved) {
            offerAppliedVisible.value = false
            removeOfferVisible.value = false
            changeOfferVisible.value = false
        }
        val valid = isWellFormed(input)
        // Any edit drops the error and the verified tick, so an earlier verification never covers
        // a changed number.
        errorMessage.value = null
        verifiedVisible.value = false
        verifyVisible.value = needsVerification
        // A number to verify enables only verify; pay waits for PayU's eligible answer.
        if (needsVerification && !isVpa(input)) {
            verifyEnabled.value = valid
            payButtonEnabled.value = false
        } else {
            payButtonEnabled.value = valid
        }
    }

    /** Puts the typed number or VPA on the option and checks it (see validateMobileNumber). */
    fun constructVPAInputParams(text: String, offerRemoved: Boolean) {
        val input = text.trim()
        // Other option types get nothing written, but the text is still validated.
        when (val option = paymentOption) {
            is UPIOption -> if (isVpa(input)) option.vpa = input else option.phoneNumber = input
            is WalletOption -> option.phoneNumber = input
            is EMIOption -> option.phoneNumber = input
        }
        validateMobileNumber(input, offerRemoved)
    }

    /**
     * The payer asks to verify the number: a malformed one shows the error, a number to verify goes
     * to PayU's eligibility check, anything else just enables pay.
     */
    fun submitPhoneNumber(text: String?) {
        val input = text?.trim().orEmpty()
        // Nothing is written to the option for malformed input.
        if (!isWellFormed(input)) {
            errorMessage.value = application.getString(
                if (isVpa(input)) R.string.payu_enter_vpa_id else R.string.payu_invalid_mobile_number
            )
            payButtonEnabled.value = false
            return
        }
        constructVPAInputParams(input, false)
        val option = paymentOption
        val apiLayer = SdkUiInitializer.apiLayer
        // Without verification, pay stays as validateMobileNumber set it. With no option or no API
        // layer, the request is dropped silently.
        if (!needsVerification || option == null || apiLayer == null) return
        verifyProgressVisible.value = true
        verifyVisible.value = false
        // The input is locked while the check runs so the number cannot change before its answer.
        phoneInputEnabled.value = false
        apiLayer.verifyEligibilityAPI(option, object : VerifyServiceListener {
            override fun eligibilityDetails(response: ApiResponse) {
                verifyProgressVisible.value = false
                phoneInputEnabled.value = true
                // A null status counts as not eligible.
                val eligible = response.status == true
                verifiedVisible.value = eligible
                verifyVisible.value = !eligible
                payButtonEnabled.value = eligible
                clearPhoneFocus.value = eligible
                if (!eligible) {
                    // This shows PayU's message, or a generic one when it sends none.
                    errorMessage.value = response.errorMessage
                        ?: application.getString(R.string.payu_mobile_not_eligible_error)
                }
            }
        })
    }

    /** A recommended option was picked: it becomes the option paid with. */
    fun onOptionSelected(option: Any?) {
        // Anything that is not a PaymentOption is ignored.
        if (option is PaymentOption) {
            paymentOption = option
            walletNameText.value = option.bankName
            walletIconRes.value = Utils.getDefaultDrawable(option.paymentType)
            // The number is revalidated because needsVerification depends on the new option's
            // type.
            validateMobileNumber(phoneNumber.value, false)
        }
    }

    fun showError(message: String) {
        toastMessage.value = message
    }
}
