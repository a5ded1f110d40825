/*
 * Routes updates from many LiveData sources of an AddCardFragment through one Observer class. Each
 * instance is built with a fixed case index, and onChanged casts the untyped value to the type
 * that case expects before updating the fragment's views or view models. Most cases toggle the
 * visibility, text or stroke color of card-entry fields. Several cases recompute the price summary
 * through updatePriceDetails, using the payment amount from SdkUiInitializer.apiLayer minus any
 * instant discount held in InternalConfig.selectedOfferInfo. Sending a value of the wrong type for
 * a case throws ClassCastException.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.payu.base.models.BinBaseDetails
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.ColorResources
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.ViewIds
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.updatePriceDetails

/**
 * Shared observer for the fragment's LiveData sources; [caseIndex] selects which handler runs.
 */
class PaymentFragmentObserver(val fragment: AddCardFragment, val caseIndex: Int) : Observer<Any?> {
    /**
     * The casts are not checked against the source. A non-null cast such as `as Boolean` throws on
     * null, so the LiveData paired with that case must never emit null. Cases that cast to a
     * nullable type, such as `as Boolean?` or `as String?`, accept null.
     */
    override fun onChanged(data: Any?) {
        // Any index outside 0..28 falls to the else branch, which reads the value as the focus
        // state of the name-on-card field.
        when (caseIndex) {
            0 -> {
                val isEmiEnabled = data as Boolean
                if (isEmiEnabled) {
                    fragment.emiSwitchGroup?.isVisible = true
                } else {
                    fragment.emiSwitchGroup?.isGone = true
                }
                // The switch is reset to unchecked on every emission, whether the group is shown
                // or hidden, so a re-emission drops any earlier choice the user made.
                fragment.emiSwitch?.isChecked = false
            }

            1 -> {
                val error = data as Boolean?
                if (fragment.activity != null && !requireNotNull(fragment.activity).isDestroyed) {
                    if (fragment.activity != null && !requireNotNull(fragment.activity).isFinishing) {
                        ViewUtils.showSnackBar(fragment.getString(R.string.payu_payment_option_error_message), R.drawable.payu_emi, fragment.activity)
                    }
                }
            }

            2 -> {
                val emiOptionsEnabled = data as Boolean
                if (emiOptionsEnabled) {
                    // Showing the tenures resets the selection to -1 (none), restores the prompt
                    // text in the muted color and clears the interest text. This keeps an earlier
                    // tenure choice from staying on screen.
                    fragment.emiTenuresLayout?.visibility = View.VISIBLE
                    fragment.emiTenuresAdapter?.setSelectedPosition(-1)
                    fragment.selectInstallmentText?.text = fragment.requireContext().getText(R.string.payu_select_installment)
                    fragment.selectInstallmentText?.setTextColor(fragment.requireActivity().getColor(ColorResources.payu_color_8f9dbd))
                    fragment.emiInterestText?.text = null
                } else {
                    fragment.emiTenuresLayout?.isGone = true
                }
            }

            3 -> {
                // getContentIfNotHandled yields the content only if it has not been consumed yet.
                // A null result, whether already handled or null content, skips the whole block.
                val event = data as Event<*>
                (event.getContentIfNotHandled() as Boolean?)?.let { shouldShow ->
                    fragment.sharedViewModel?.showChangeOfferView(shouldShow)
                    // Hiding the change-offer view also ends the offer-in-progress state. Showing
                    // it leaves that state unchanged.
                    if (!shouldShow) fragment.cardViewModel?.setOfferInProgress(false)
                    // With an instant discount, the amount passed is the payment amount minus the
                    // discount, for example 1000.0 - 150.0 = 850.0, and the EMI flag is true.
                    // Without one, the amount argument is omitted and the EMI flag is false.
                    if (InternalConfig.selectedOfferInfo?.totalInstantDiscount != null) {
                        var amount: Double? = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                        amount = amount?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount!!)
                        fragment.sharedViewModel?.updatePriceDetails(amount, fragment.cardAdditionalCharge, fragment.cardGstValue, fragment.sharedViewModel?.paymentOption?.gstPercentageValue, isEmiEnabled = true)
                    } else {
                        fragment.sharedViewModel?.updatePriceDetails(additionalCharge = fragment.cardAdditionalCharge, gstValue = fragment.cardGstValue, gstPercentage = fragment.sharedViewModel?.paymentOption?.gstPercentageValue, isEmiEnabled = false)
                    }
                }
            }

            4 -> {
                val event = data as Event<*>
                // Only a true event opens the dialog and marks an offer as in progress. A false or
                // already-handled event does nothing.
                if (event.getContentIfNotHandled() == true) {
                    val offerHandler = com.google.android.gms.common.wrappers.OfferAppliedDialog(fragment.requireContext())
                    // The dialog needs a selected card option, but the in-progress flag on the
                    // next line is set even when there is none.
                    fragment.cardViewModel?.selectedCardOption?.let { offerHandler.showOfferAppliedDialog(it) }
                    fragment.cardViewModel?.setOfferInProgress(true)
                }
            }

            5 -> {
                val options = data as ArrayList<*>?
                fragment.emiTenuresList = arrayListOf()
                options?.forEach {
                    val paymentOption = it as PaymentOption
                    // Each option is cloned, so later edits to fragment.emiTenuresList leave the
                    // emitted list untouched. A non-EMIOption element throws ClassCastException. A
                    // null list leaves emiTenuresList empty rather than null.
                    fragment.emiTenuresList?.add((paymentOption as EMIOption).clone() as EMIOption)
                }
            }

            6 -> {
                val pair = data as Pair<*, *>
                // Only the first element of the pair, an Event, is read. The second element is not
                // used here.
                if ((pair.first as Event<*>).getContentIfNotHandled() == true) {
                    val info = InternalConfig.selectedOfferInfo
                    // The failure reason is shown only while an offer is still selected, falling
                    // back to the generic not-applicable text. Offer-in-progress is cleared either
                    // way.
                    if (info != null) ViewUtils.showSnackBar(InternalConfig.selectedOfferInfo?.failureReason ?: fragment.requireContext().getString(R.string.payu_offer_not_applicable_on_this), R.drawable.verification, fragment.requireActivity(), ColorResources.payu_color_FCE9E9)
                    fragment.cardViewModel?.setOfferInProgress(false)
                }
            }

            7 -> {
                if (data as Boolean) {
                    fragment.saveCardSwitchLayout?.visibility = View.VISIBLE
                } else {
                    fragment.saveCardSwitchLayout?.visibility = View.GONE
                }
            }

            8 -> {
                val isBankDown = data as Boolean?
                isBankDown?.let {
                    // The emitted status is stored first and isBankDown is then read back from the
                    // view model. The red styling requires both to be true. This case has no
                    // branch that restores the border or text when the value is false.
                    fragment.cardViewModel?.bankDownStatus = it
                    val isBankDownValue: Boolean? = fragment.cardViewModel?.isBankDown
                    if (it && (isBankDownValue == true)) {
                        fragment.cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_red)
                        fragment.offerText?.text = fragment.resources.getString(R.string.payu_bankdown)
                        fragment.offerText?.visibility = View.VISIBLE
                        fragment.offerText?.setTextColor(fragment.requireContext().getColor(ColorResources.payu_color_de350b))
                    }
                }
            }

            9 -> {
                fragment.isBackButtonMode = data as Boolean
            }

            10 -> {
                // Every emission shows the tenure-revisit snackbar, whatever its value.
                val shouldShow = data as Boolean?
                ViewUtils.showSnackBar(fragment.requireContext().resources.getString(R.string.payu_tenure_revisit_message), R.drawable.payu_emi, fragment.requireActivity())
            }

            11 -> {
                val calculateEmiRequest = data as CalculateEmiRequest
                // Calculation requests are forwarded only while the fragment's EMI mode is on.
                // Otherwise they are dropped.
                if (fragment.isEmiEnabled) fragment.cardViewModel?.requestEmiCalculation(calculateEmiRequest)
            }

            12 -> {
                if (data as Boolean) {
                    fragment.noCostEmiText?.isVisible = true
                } else {
                    fragment.noCostEmiText?.isGone = true
                }
                // The background is reapplied on every emission, visible or not, from the
                // configured primary color and the default primary color resource.
                ViewUtils.updateBackgroundColor(fragment.requireContext(), fragment.noCostEmiText, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorResources.one_payu_colorPrimary)
            }

            13 -> {
                val message = data as String?
                if (message != null) {
                    // Only null hides the summary. An empty string still shows the layout with
                    // blank text, and the same holds for cases 14 and 15.
                    fragment.emiSummaryLayout?.visibility = View.VISIBLE
                    fragment.emiSummaryTitle?.text = message
                } else {
                    fragment.emiSummaryLayout?.isGone = true
                }
            }

            14 -> {
                val message = data as String?
                if (message != null) {
                    fragment.processingFeeLayout?.visibility = View.VISIBLE
                    fragment.processingFeeTitle?.text = message
                } else {
                    fragment.processingFeeLayout?.isGone = true
                }
            }

            15 -> {
                val message = data as String?
                if (message != null) {
                    fragment.cashBackText?.text = message
                    fragment.cashBackText?.visibility = View.VISIBLE
                } else {
                    fragment.cashBackText?.visibility = View.GONE
                }
            }

            16 -> {
                if (data as Boolean) {
                    fragment.cardViewModel?.let {
                        // Nothing happens for false or during an SI transaction. When
                        // isSiFlowActive is set, the card selection is applied instead of paying.
                        if (!Utils.isSiTxn()) {
                            if (it.isSiFlowActive) {
                                it.applyCardSelection()
                            } else {
                                // The pending option is cleared and shouldContinue is set before
                                // continueCardPayment runs, so the payment proceeds with no queued
                                // option.
                                it.pendingOption = null
                                it.shouldContinue = true
                                it.continueCardPayment()
                            }
                        }
                    }
                }
            }

            17 -> {
                val isValidBin = data as String?
                if (isValidBin == null) {
                    if (fragment.cardNumberEditText?.hasFocus() == true) {
                        ViewUtils.updateStrokeColor(
                            fragment.requireActivity(), fragment.cardNumberLayout,
                            SdkUiInitializer.apiLayer?.config?.primaryColor,
                            ColorResources.one_payu_colorPrimary
                        )
                    } else {
                        ViewUtils.updateStrokeColor(
                            fragment.requireContext(),
                            fragment.cardNumberLayout
                        )
                    }
                    // The offer text is reset to the offer label in green but kept hidden. A later
                    // update can then show it without restyling it first.
                    fragment.offerText?.text = fragment.resources.getString(R.string.payu_offer_s)
                    fragment.offerText?.visibility = View.GONE
                    fragment.offerText?.setTextColor(fragment.requireContext().getColor(ColorResources.payu_color_36b37e))
                } else {
                    // A non-null value is the error message itself. It is shown in red below a red
                    // border.
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.cardNumberLayout,
                        ColorResources.payu_color_de350b
                    )
                    fragment.offerText?.text = isValidBin
                    fragment.offerText?.visibility = View.VISIBLE
                    fragment.offerText?.setTextColor(fragment.requireContext().getColor(ColorResources.payu_color_de350b))
                }
            }

            18 -> {
                // Missing EMI option fields default to 0.0 for the charge, flat GST and GST
                // percentage. The EMI flag is true when either an instant discount or an EMI offer
                // is recorded in InternalConfig.
                val amount = data as Double?
                fragment.sharedViewModel?.updatePriceDetails(amount, fragment.emiOption?.additionalCharge
                        ?: 0.0, fragment.emiOption?.cardBinInfo?.gstFlatValue
                        ?: 0.0, fragment.emiOption?.gstPercentageValue
                        ?: 0.0, isEmiEnabled = (InternalConfig.selectedOfferInfo?.totalInstantDiscount != null) || (InternalConfig.emiOfferInfo != null))
            }

            19 -> {
                if (data as Boolean) {
                    // True is treated as focus gained and gives the primary-color border. False
                    // restores the default stroke.
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cardNumberLayout, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorResources.one_payu_colorPrimary)
                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cardNumberLayout)
                }
            }

            20 -> {
                val event = data as Event<*>
                // The progress bar and the pay button act as opposites. True shows the spinner and
                // disables the button; false hides the spinner and enables it.
                if (!event.hasBeenHandled) {
                    (event.getContentIfNotHandled() as Boolean?)?.let { isButtonEnabled ->
                        fragment.payProgressBar?.visibility = if (isButtonEnabled) View.VISIBLE else View.GONE
                        fragment.payButton?.isEnabled = !isButtonEnabled
                    }
                }
            }

            21 -> {
                // The stored option supplies the charge and GST values read by cases 18 and 22. A
                // null option makes those cases fall back to 0.0.
                fragment.emiOption = data as EMIOption?
            }

            22 -> {
                val option = data as PaymentOption?
                option?.let { paymentOption ->
                    val paramsMap = if (paymentOption.otherParams is HashMap<*, *>) paymentOption.otherParams as HashMap<*, *> else null
                    val code = paramsMap?.let { Utils.getBankCodeFromMap(it) }
                    if (code != null) {
                        val additionalChargeDetails = CFManager.getCFandTaxAmount(code)

                        // When the merchant passed no additional charge, CFManager returns a pair
                        // for this bank code: first is the charge, second is the GST. A null pair
                        // updates nothing. The amount is the payment amount minus any instant
                        // discount, for example 1000.0 - 0.0 when there is none.
                        if (!Utils.isAdditionalChargePassedByMerchant()) {
                            additionalChargeDetails?.let { acd ->
                                fragment.sharedViewModel?.updatePriceDetails(bankAdditionalCharge = acd.first, bankGstValue = acd.second, isEmiEnabled = (InternalConfig.selectedOfferInfo?.totalInstantDiscount != null) || (InternalConfig.emiOfferInfo != null), amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus((InternalConfig.selectedOfferInfo?.totalInstantDiscount
                                        ?: 0.0)))
                            }
                        } else {
                            // When the merchant did pass a charge, the EMI option's own charge and
                            // GST values are used, with missing fields treated as 0.0.
                            fragment.sharedViewModel?.updatePriceDetails(additionalCharge = fragment.emiOption?.additionalCharge
                                ?: 0.0, gstValue = fragment.emiOption?.cardBinInfo?.gstFlatValue
                                ?: 0.0, gstPercentage = fragment.emiOption?.gstPercentageValue
                                ?: 0.0, isEmiEnabled = (InternalConfig.selectedOfferInfo?.totalInstantDiscount != null) || (InternalConfig.emiOfferInfo != null), amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus((InternalConfig.selectedOfferInfo?.totalInstantDiscount
                                    ?: 0.0)))
                        }
                    }
                }
            }

            23 -> {
                val binDetails = data as BinBaseDetails?
                binDetails?.let {
                    // The card type is recorded before any fee check, so it is updated even when
                    // no price change follows.
                    fragment.sharedViewModel?.cardType = it.cardBinInfo?.cardType
                    // Fee combinations are used only when the merchant passed no charge and they
                    // are present. In every other case, the else-if branch falls back to the
                    // charge in the card BIN info.
                    if (!Utils.isAdditionalChargePassedByMerchant() && it.feeCombinations != null) {
                        it.feeCombinations?.let { feeCombinations ->
                            val additionalChargeDetails = CFManager.getCFandTaxAmountFromFeeComb(feeCombinations)
                            fragment.sharedViewModel?.let { sharedVM ->
                                val feeCombinationsSiList = it.feeCombinationsSi
                                // SI fee combinations are copied into the shared view model only
                                // for SI transactions, and this happens before the price update
                                // below.
                                if (Utils.isSiTxn()) {
                                    sharedVM.feeCombinationsSi = feeCombinationsSiList
                                }
                            }
                            fragment.sharedViewModel?.updatePriceDetails(
                                amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(
                                    (InternalConfig.selectedOfferInfo?.totalInstantDiscount
                                        ?: 0.0)
                                ),
                                bankAdditionalCharge = additionalChargeDetails?.first,
                                bankGstValue = additionalChargeDetails?.second,
                                isEmiEnabled = InternalConfig.selectedOfferInfo != null
                            )
                        }
                    } else if (it.cardBinInfo != null && it.cardBinInfo?.additionalCharge != null) {
                        // A BIN charge of exactly 0.0 leaves the price details untouched rather
                        // than resetting them.
                        if (it.cardBinInfo?.additionalCharge != 0.0) {
                            fragment.sharedViewModel?.updatePriceDetails(
                                amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(
                                    (InternalConfig.selectedOfferInfo?.totalInstantDiscount
                                        ?: 0.0)
                                ), isEmiEnabled = InternalConfig.selectedOfferInfo != null,
                                additionalCharge = it.cardBinInfo?.additionalCharge,
                                gstPercentage = it.cardBinInfo?.gstPercentageValue,
                                gstValue = it.cardBinInfo?.gstFlatValue
                            )
                        }
                    }
                }
            }

            24 -> {
                val shouldSave = data as Boolean
                if (shouldSave) {
                    // True refreshes the vault phone directly, without checking for a stored
                    // number.
                    fragment.updateGlobalVaultPhone()
                } else {
                    // The phone row is looked up only once and cached on the fragment. It stays
                    // null if the fragment has no view.
                    if (fragment.globalVaultPhoneView == null) {
                        fragment.globalVaultPhoneView =
                            fragment.view?.findViewById(ViewIds.rlGlobalVaultPhoneStting)
                    }
                    fragment.sharedViewModel?.getGlobalVaultPhoneNumber().let { mblValue ->
                        if (mblValue != null && mblValue.isNotEmpty()) {
                            fragment.globalVaultPhoneView?.visibility = View.VISIBLE
                            fragment.updateGlobalVaultPhone()
                        } else {
                            fragment.globalVaultPhoneView?.visibility = View.GONE
                        }
                    }
                    fragment.sharedViewModel?.run {
                        // Reassigning selectedPaymentOption, with its error cleared, re-emits it to
                        // observers of selectedPaymentOptionLiveData.
                        selectedPaymentOptionLiveData.value = selectedPaymentOption?.apply {
                            error = ""
                        }
                    }
                }
            }

            25 -> {
                val binError = data as String?
                if (binError.isNullOrEmpty()) {
                    fragment.offerText?.visibility = View.GONE
                } else {
                    fragment.cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                    fragment.offerText?.text = binError
                    fragment.offerText?.visibility = View.VISIBLE
                }
                fragment.cardNumberEditText?.let { editText ->
                    val cardViewModel = fragment.cardViewModel
                    // In both branches, focus returns to the card number field whenever the view
                    // model exists and focus requests are not blocked.
                    if (cardViewModel != null && !cardViewModel.isFocusRequestBlocked) {
                        editText.requestFocus()
                    }
                }
            }

            26 -> {
                val message = data as String?
                message?.let {
                    // Null or empty leaves the SI summary as it was. This case only ever shows the
                    // summary and never hides it.
                    if (it.isNotEmpty()) {
                        fragment.siSummaryLayout?.visibility = View.VISIBLE
                        fragment.siSummaryTitle?.text = it
                    }
                }
            }

            27 -> {
                val errorMessage = data as String?
                if (errorMessage == null) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.expiryLayout
                    )
                    fragment.expiryErrorText?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.expiryLayout, ColorResources.payu_color_de350b)
                    fragment.expiryErrorText?.visibility = View.VISIBLE
                    fragment.expiryErrorText?.text = errorMessage
                }
            }

            28 -> {
                val errorMessage = data as String?
                if (errorMessage == null) {
                    // This follows the same rule as case 27, applied to the CVV field and its
                    // error text.
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cvvLayout)
                    fragment.cvvErrorText?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cvvLayout, ColorResources.payu_color_de350b)
                    fragment.cvvErrorText?.visibility = View.VISIBLE
                    fragment.cvvErrorText?.text = errorMessage
                }
            }

            else -> {
                // True is treated as focus on the name field and gives the primary-color border.
                // False restores the default stroke.
                if (data as Boolean) {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.nameOnCardView, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorResources.one_payu_colorPrimary)
                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.nameOnCardView)
                }
            }
        }
    }
}
