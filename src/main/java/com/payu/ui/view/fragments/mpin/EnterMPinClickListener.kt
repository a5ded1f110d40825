/*
 * Handles the three buttons of the wallet MPIN sheet, using the action code passed at construction
 * to pick what a click does. Action 0 sends the typed MPIN to the SDK's API layer for
 * verification. Action 1 requests a reset-MPIN OTP and hands a new SetMPinBottomSheet to the view
 * model to display. Any other value leaves the top-up confirmation and dismisses the sheet. Each
 * branch first logs an analytics event built from EnterMPinData. The view-model work in every
 * branch goes through the fragment's shared PaymentViewModel and is skipped when that view model
 * is null.
 */
package com.payu.ui.view.fragments.mpin

import android.view.View
import com.payu.base.models.MPinAction
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringResources
import com.payu.ui.model.models.EnterMPinData
import com.payu.ui.model.models.SetMPinData
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.SetMPinCallback
import org.json.JSONObject

/**
 * The action code is not validated, so any value other than 0 or 1 falls through to the back
 * branch.
 */
internal class EnterMPinClickListener(
    private val fragment: WalletDetailsSheet,
    private val enterMPinData: EnterMPinData,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // One flag, showTopUpAmountConfirmation, chooses both the event name and which
                // amount field goes into the payload, so the two always match the screen being
                // shown.
                AnalyticsUtils.logKibanaInfoEvent(
                    fragment.requireContext(),
                    if (enterMPinData.showTopUpAmountConfirmation)
                        "olw_load_balance_confirmation_proceed_clicked" else "olw_enter_mpin_proceed_clicked",
                    JSONObject().apply {
                        put("wallet_name", enterMPinData.paymentOption.bankName)
                        put("mobile", fragment.viewModel?.getMobileNumber())

                        if (enterMPinData.showTopUpAmountConfirmation) {
                            put("top_up_amount", enterMPinData.topUpAmountNeeded)
                        } else {
                            // Outside the top-up confirmation, the logged amount is the needed
                            // top-up plus the current balance. For example, 300.0 + 200.0 logs
                            // 500.0.
                            put("amount",
                                (enterMPinData.topUpAmountNeeded + enterMPinData.currentBalance)
                            )
                        }
                    }
                )

                // The keyboard is hidden before the view model check, so it closes even when no
                // verification is sent.
                ViewUtils.hideSoftKeyboard(fragment.requireView())

                fragment.viewModel?.let { viewModel ->
                    val activity = fragment.requireActivity()
                    val paymentOption = enterMPinData.paymentOption
                    // An empty field produces an empty MPIN string rather than skipping the call,
                    // and no length check is made here.
                    val mPin = fragment.numberField?.text?.toString() ?: ""
                    // Loading is switched on before the category and API layer checks below.
                    viewModel.isLoading.value = true
                    // Verification needs both the selected option's category and an initialised
                    // API layer. If either is null, no request is made.
                    viewModel.selectedPaymentOption?.category?.let { category ->
                        SdkUiInitializer.apiLayer?.let { apiLayer ->
                            val otherParams = viewModel.selectedPaymentOption?.otherParams
                            // The bank code is read from the selected option's otherParams. When
                            // that value is not a HashMap<String, Any>, an empty map is passed
                            // instead.
                            val bankCode = Utils.getBankCodeFromMap(
                                (otherParams as? HashMap<String, Any>) ?: HashMap<String, Any>()
                            )
                            // A missing mobile number is sent as an empty string. The last
                            // argument is built from the view model, the MPIN, the activity and
                            // the payment option.
                            apiLayer.verifyMPin(
                                mPin,
                                category,
                                bankCode,
                                viewModel.getMobileNumber() ?: "",
                                androidx.compose.animation.core.a(viewModel, mPin, activity, paymentOption, 4)
                            )
                        }
                    }
                }
            }

            // RESET MPIN
            1 -> {

                // The payload matches the proceed event, plus a screen field recording which of
                // the two screens the reset was tapped on.
                AnalyticsUtils.logKibanaInfoEvent(
                    fragment.requireContext(),
                    "olw_reset_mpin_clicked",
                    JSONObject().apply {
                        put("wallet_name", enterMPinData.paymentOption.bankName)
                        put("mobile", fragment.viewModel?.getMobileNumber())

                        if (enterMPinData.showTopUpAmountConfirmation) {
                            put("top_up_amount", enterMPinData.topUpAmountNeeded)
                        } else {
                            put("amount",
                                (enterMPinData.topUpAmountNeeded + enterMPinData.currentBalance)
                            )
                        }
                        put("screen", if (enterMPinData.showTopUpAmountConfirmation)
                            "top_up_confirmation_screen" else "enter_mpin_screen"
                        )
                    }
                )

                fragment.viewModel?.let { olwLoginViewModel ->
                    val context = olwLoginViewModel.getApplication<android.app.Application>()
                    val paymentOption = enterMPinData.paymentOption
                    // Missing or unparseable amount and balance strings count as 0.0, so the
                    // logged total is always a number.
                    val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
                    val balance = paymentOption.balance.toDoubleOrNull() ?: 0.0
                    // The OTP request is sent before the set-MPIN sheet is built and posted.
                    olwLoginViewModel.sendResetMPinOtp(context, paymentOption)
                    AnalyticsUtils.logKibanaInfoEvent(
                        context,
                        "olw_reset_mpin_ui_shown",
                        JSONObject().apply {
                            put("wallet_name", paymentOption.bankName)
                            put("mobile", olwLoginViewModel.getMobileNumber())
                            put("top_up_amount", paymentOption.topUpAmount)
                            // This total uses the payment params amount, not topUpAmountNeeded.
                            // For example, an amount of 400.0 and a balance of 100.0 logs 500.0.
                            put("amount", amount + balance)
                        }
                    )
                    val submitText = context.getString(StringResources.payu_submit)
                    val title = context.getString(StringResources.reset_mpin_for, paymentOption.bankName)
                    val didNotReceiveText = context.getString(StringResources.didn_t_receive)
                    val resendOtpText = context.getString(StringResources.payu_resend_otp)
                    val mPinAction = MPinAction.FORGOTMPIN
                    val mobile = olwLoginViewModel.getMobileNumber() ?: ""
                    val enterMPinText = context.getString(StringResources.enter_mpin)
                    // Bundles the localized texts, the mobile number, the balance and the
                    // FORGOTMPIN action with a SetMPinCallback built on the same balance, view
                    // model and payment option.
                    val setMPinData = SetMPinData(
                        title,
                        balance,
                        null,
                        mobile,
                        6,
                        6,
                        didNotReceiveText,
                        resendOtpText,
                        submitText,
                        enterMPinText,
                        mPinAction,
                        paymentOption,
                        SetMPinCallback(balance, olwLoginViewModel, paymentOption, 0)
                    )
                    val setMPinFragment = SetMPinBottomSheet()
                    setMPinFragment.setMPinData = setMPinData
                    // The sheet is not shown from here. Posting it to showBottomSheetFragment
                    // leaves display to whatever observes that value.
                    olwLoginViewModel.showBottomSheetFragment.value = setMPinFragment
                }
            }


            else -> {
                // Leaving the top-up confirmation logs only the top-up amount, with no total.
                AnalyticsUtils.logKibanaInfoEvent(
                    fragment.requireContext(),
                    "olw_load_balance_confirmation_back_clicked",
                    JSONObject().apply {
                        put("wallet_name", enterMPinData.paymentOption.bankName)
                        put("mobile", fragment.viewModel?.getMobileNumber())
                        put("top_up_amount", enterMPinData.topUpAmountNeeded)

                    })
                fragment.viewModel?.onTopUpConfirmationBack(enterMPinData.paymentOption)
                // Dismiss runs even when the view model is null, so back always closes the sheet.
                fragment.dismiss()
            }
        }
    }
}
