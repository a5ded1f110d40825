/*
 * Pushes LiveData updates from the card and shared view models into a CardTenureFragment's views,
 * with one observer instance per observed stream and a fixed caseIndex that picks the branch in
 * onChanged. Each branch casts the incoming value to the type its stream carries, so pairing an
 * index with the wrong stream throws at the cast. Branches share fragment state: case 3 stores
 * selectedEmi, which cases 4 and 14 read for charges and GST when recomputing the pay button
 * amount, and cases 1 and 19 both write emiList. Event-wrapped values in cases 2, 9, 10 and 26 are
 * consumed once through getContentIfNotHandled.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.updatePayButtonAmount
import java.util.ArrayList
import java.util.HashMap

/**
 * Shared LiveData observer for [CardTenureFragment]; [caseIndex] selects which observed value is handled.
 */
class CardTenureLiveDataObserver(val fragment: CardTenureFragment, val caseIndex: Int) : Observer<Any?> {
    /**
     * Indexes 0 to 27 have their own branches; every other index, negative ones included, falls to
     * the else branch, which treats the value as the processing fee text.
     */
    override fun onChanged(value: Any?) {
        when(caseIndex) {
            0 -> {
                // A plain cast, so a null value throws here rather than counting as false.
                val isStorageConsentSelected = value as Boolean
                // Only true triggers linkSI; false does nothing and does not undo an earlier link.
                if (isStorageConsentSelected) fragment.cardViewModel?.linkSI()
            }
            1 -> {
                val isSupportedTenureSelected = value as Boolean
                // The tenure filter is skipped while a payment option is selected and its offer is
                // not yet validated; in that state the saved tenureList, if any, is restored
                // instead.
                if (isSupportedTenureSelected && !(InternalConfig.isPaymentOptionSelected && InternalConfig.selectedOfferInfo?.isValidated != true)) {
                    var list = fragment.emiList
                    // The unfiltered list is kept in tenureList first so the else branch can restore
                    // it once the filter no longer applies.
                    fragment.tenureList = list ?: ArrayList()
                    val sharedViewModel = fragment.sharedViewModel
                    // The offer filter only runs when a shared view model exists, and its result
                    // replaces the list only if it is non-empty. For example, six tenures of which
                    // the selected offer fits none give an empty filtered list, so the
                    // change-offer view is hidden and all six are kept.
                    list = if (sharedViewModel != null) {
                        val filteredList = OfferFilterManager.handleEMITenureOnOfferSelection(list)
                        if (!filteredList.isNullOrEmpty()) {
                            filteredList
                        } else {
                            sharedViewModel.showChangeOfferView(false)
                            list
                        }
                    } else {
                        // Without a shared view model emiList becomes null, even though tenureList
                        // still holds the previous list.
                        null
                    }
                    fragment.emiList = list
                } else if (fragment.tenureList.isNullOrEmpty().not()) {
                    val list = fragment.tenureList
                    fragment.emiList = list
                    if (list != null) fragment.cardViewModel?.emiList = list
                }
            }
            2 -> {
                // Once the event has been handled, the content comes back null and the method
                // returns without touching any view.
                val isCardlessEmiSelected = (value as Event<*>).getContentIfNotHandled() as Boolean? ?: return
                fragment.sharedViewModel?.showChangeOfferView(isCardlessEmiSelected)
                // The offer state is cleared only when cardless EMI is deselected; true just shows
                // the change-offer view.
                if (isCardlessEmiSelected.not()) {
                    fragment.cardViewModel?.updateOfferState(false)
                }
            }
            // Null is accepted and clears the selection, so cases 4 and 14 then fall back to their
            // zero or base-amount defaults.
            3 -> fragment.selectedEmi = value as EMIOption?
            4 -> {
                // Missing charge, flat GST and GST percentage values default to 0.0. The offer
                // counts as applied when either an instant discount total or EMI offer info is
                // present.
                fragment.sharedViewModel?.updatePayButtonAmount(value as Double?, (fragment.selectedEmi?.additionalCharge?:0.0), fragment.selectedEmi?.cardBinInfo?.gstFlatValue?:0.0, (fragment.selectedEmi?.gstPercentageValue?:0.0), isOfferApplied = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null || InternalConfig.emiOfferInfo != null)
            }
            5 -> fragment.cardViewModel?.calculateEmi(value as CalculateEmiRequest)
            6 -> fragment.cardViewModel?.handleTenureReset()
            // The value is ignored; requireContext and requireActivity throw if this runs while
            // the fragment is detached.
            7 -> ViewUtils.showSnackBar(fragment.requireContext().resources.getString(R.string.payu_tenure_revisit_message), R.drawable.payu_emi, fragment.requireActivity())
            8 -> {
                val isCLickInBackMode = value as Boolean
                // In back mode a transparent overlay is shown over the add-card layout and the
                // scroll view gets a TouchListener(0). The tree listener is stored in
                // layoutListener so the false branch can remove the same instance.
                if (isCLickInBackMode) {
                    fragment.layoutListener = ViewUtils.attachViewTreeListener(fragment.addCardLayout,
                        fragment.transparentView
                    )
                    fragment.transparentView?.visibility = View.VISIBLE
                    fragment.scrollView?.setOnTouchListener(TouchListener(0))
                } else {
                    ViewUtils.removeViewTreeListener(fragment.layoutListener,
                        fragment.addCardLayout
                    )
                    fragment.transparentView?.visibility = View.GONE
                    fragment.scrollView?.setOnTouchListener(null)
                }
            }
            9 -> {
                // The safe cast turns an already handled or non-Boolean event into null, so only
                // an explicit true shows the dialog.
                val isVerificationSuccessful=  (value as Event<*>).getContentIfNotHandled() as? Boolean
                if (isVerificationSuccessful == true) {
                    val client = com.google.android.gms.common.wrappers.OfferAppliedDialog(fragment.requireContext())
                    // The dialog is shown for the shared view model's currently selected payment
                    // option before the card view model marks the offer state as applied.
                    client.showOfferAppliedDialog(fragment.sharedViewModel?.selectedPaymentOption)
                    fragment.cardViewModel?.updateOfferState(true)
                }
            }
            10 -> {
                // Only the pair's first element, an Event, is read; the second element is not used
                // here.
                val response =  value as Pair<*, *>
                val isVerificationSuccessful=  (response.first as Event<*>).getContentIfNotHandled() as? Boolean
                if (isVerificationSuccessful == true) {
                    if(InternalConfig.selectedOfferInfo!=null){
                        // The snackbar appears only when offer info exists, preferring its failure
                        // reason over the generic not-applicable text, while
                        // updateOfferState(true) runs either way.
                        val errorMessage= InternalConfig.selectedOfferInfo?.failureReason?:fragment.requireContext().getString(R.string.payu_offer_not_applicable_on_this)
                        ViewUtils.showSnackBar(errorMessage, R.drawable.verification, fragment.requireActivity(), R.color.payu_color_FCE9E9)
                    }
                    fragment.cardViewModel?.updateOfferState(true)
                }
            }
            11 -> {
                val isPaymentInitiated = value as Boolean
                if (isPaymentInitiated) {
                    ViewUtils.hideSoftKeyboard(fragment.activity)
                }
            }
            12 -> {
                val isAdaptiveSiSelected = value as Boolean
                if (isAdaptiveSiSelected) {
                    fragment.switchSaveCardLayout?.visibility=View.VISIBLE
                }else{
                    fragment.switchSaveCardLayout?.visibility=View.GONE
                }
            }
            13 -> fragment.backMode = value as Boolean
            14 -> {
                val paymentOption = value as PaymentOption?
                paymentOption?.let {
                    // A bank code is derived only when otherParams is a HashMap; any other type,
                    // or no code, leaves the pay button amount unchanged.
                    val bankCardCode = (it.otherParams as? HashMap<String, Any>)?.let { map -> Utils.getBankCodeFromMap(map) }

                    bankCardCode?.let{
                        val CFDetails=CFManager.getCFandTaxAmount(bankCardCode)
                        val isAdditionalChargePassedByMerchant = Utils.isAdditionalChargePassedByMerchant()
                        // Three outcomes: with convenience-fee details and no merchant-passed
                        // charge, the fee and tax go to the pay button; with a merchant-passed
                        // charge, the selected EMI's charges are used instead; with neither,
                        // nothing is updated. The base amount is revisedPrincipal when an EMI is
                        // selected, else the payment amount minus any instant discount, for
                        // example "1000" with a discount of 100.0 giving 900.0.
                        if(CFDetails!=null && !isAdditionalChargePassedByMerchant)
                            fragment.sharedViewModel?.updatePayButtonAmount(if (fragment.selectedEmi != null) fragment.selectedEmi?.revisedPrincipal else SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount?:0.0), cfAmount = CFDetails.first.toDouble(), taxAmount = CFDetails.second.toDouble(), isOfferApplied = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null || InternalConfig.emiOfferInfo != null)
                        else if(isAdditionalChargePassedByMerchant) {
                            fragment.sharedViewModel?.updatePayButtonAmount(if (fragment.selectedEmi != null) fragment.selectedEmi?.revisedPrincipal else SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount?:0.0), fragment.selectedEmi?.additionalCharge?:0.0, fragment.selectedEmi?.cardBinInfo?.gstFlatValue?:0.0, fragment.selectedEmi?.gstPercentageValue, isOfferApplied = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null || InternalConfig.emiOfferInfo != null)
                        }
                    }
                }
            }
            15 -> {
                val show = value as Boolean
                if (show) {
                    fragment.updateGlobalVaultView()
                } else {
                    // The vault view is looked up lazily, because this branch may run before
                    // updateGlobalVaultView has set it.
                    if (fragment.globalVaultView == null) fragment.globalVaultView = fragment.view?.findViewById(R.id.rlGlobalVaultPhoneStting)
                    // The timer is read from the shared view model at this moment rather than from
                    // the observed value, which here only says whether to show.
                    val timer = fragment.sharedViewModel?.globalVaultTimer?.value as String?
                    if (timer.isNullOrEmpty()) {
                        fragment.globalVaultView?.visibility = View.GONE
                    } else {
                        fragment.globalVaultView?.visibility = View.VISIBLE
                        fragment.updateGlobalVaultView()
                    }

                    // Writing the error-cleared option back into the LiveData re-notifies its
                    // observers even though the same object is assigned.
                    fragment.sharedViewModel?.let { sharedViewModel ->
                        sharedViewModel.selectedPaymentOptionLiveData.value = sharedViewModel.selectedPaymentOption?.apply {
                            error = ""
                        }
                    }
                }
            }
            16 -> {
                val isPaymentInitiated = value as Boolean
                if (isPaymentInitiated) {
                    // True enables the pay button and false disables it, despite the value being
                    // named after payment initiation.
                    ViewUtils.enableView(fragment.payNowButton)
                } else {
                    ViewUtils.disableView(fragment.payNowButton)
                }
            }
            17 -> {
                val imageDetails = value as ImageDetails
                ImageViewUtils.setImage(fragment.emiIcon, imageDetails)
            }
            18 -> {
                fragment.footerEmiName?.text = value as String?
            }
            19 -> {
                val localEmiList = value as ArrayList<PaymentOption>?
                fragment.emiList = ArrayList()
                localEmiList?.forEach { fragment.emiList?.add((it as EMIOption).clone() as EMIOption) }
            }
            20 -> {
                val tenureFragmentType = value as Int
                // The bottom sheet is created and shown only while the activity is neither
                // finishing nor destroyed; the fragment is registered as its listener after show.
                if (!fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    fragment.bottomSheet = RoundedCornerBottomSheet.newInstance(tenureFragmentType)
                    fragment.bottomSheet?.show(fragment.requireActivity().supportFragmentManager, fragment.bottomSheet?.tag)
                    fragment.bottomSheet?.setListener(fragment)
                }
            }
            21 -> {
                val isFragmentToBeClosed = value as Boolean
                if (isFragmentToBeClosed) {
                    fragment.bottomSheet?.dismiss()
                }
            }
            22 -> {
                // Handled the same way as case 21, so either stream can dismiss the current bottom
                // sheet.
                val isFragmentToBeClosed = value as Boolean
                if (isFragmentToBeClosed) {
                    fragment.bottomSheet?.dismiss()
                }
            }
            23 -> {
                val showProgressDialog = value as Boolean
                if (showProgressDialog) {
                    // True shows the progress dialog for the fragment's context; false hides it.
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
            24 -> {
                val gvTimer = value as String?
                fragment.globalVaultView?.findViewById<TextView>(R.id.tvTimer)?.let {
                    it.text = gvTimer
                }
                val tvGlobalVaultPhoneNumber= fragment.globalVaultView?.findViewById<TextView>(R.id.tvGlobalVaultPhoneNumber)
                val ivGvSettings= fragment.globalVaultView?.findViewById<ImageView>(R.id.ivGvSettings)
                val phoneNumber = fragment.sharedViewModel?.getGlobalVaultPhoneNumber()
                tvGlobalVaultPhoneNumber?.text=phoneNumber
                // The phone number and the settings icon are shown or hidden together, depending
                // on whether a phone number exists.
                if(phoneNumber.isNullOrEmpty()){
                    tvGlobalVaultPhoneNumber?.visibility=View.GONE
                    ivGvSettings?.visibility=View.GONE
                }
                else{
                    tvGlobalVaultPhoneNumber?.visibility=View.VISIBLE
                    ivGvSettings?.visibility=View.VISIBLE
                }

                // The vault view is hidden only when both the timer and the phone number are
                // empty; either one alone keeps it visible.
                if(gvTimer.isNullOrEmpty())
                    if(phoneNumber.isNullOrEmpty())
                        fragment.globalVaultView?.visibility=View.GONE
                    else
                        fragment.globalVaultView?.visibility=View.VISIBLE
                else
                    fragment.globalVaultView?.visibility=View.VISIBLE
            }
            25 -> {
                val si_data_text = value as String?
                if (!si_data_text.isNullOrEmpty() && si_data_text.length>0) {
                    fragment.siSummaryTitleLayout?.visibility = View.VISIBLE
                    fragment.siSummaryTitle?.text=si_data_text
                }
            }
            26 -> {
                // A handled event gives null, which takes the hide path just like false.
                val showProgressDialog = (value as Event<*>).getContentIfNotHandled() as? Boolean
                if (showProgressDialog == true) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
            27 ->{
                val processingFee = value as String?
                if (processingFee != null) {
                    fragment.emiSummary?.visibility = View.VISIBLE
                    fragment.emiSummaryTitle?.text=processingFee
                } else {
                    fragment.emiSummary?.visibility = View.GONE
                }
            }
            else -> {
                // Same pattern as case 27, but for the processing fee row, and reached by every
                // index not matched above.
                val processingFee = value as String?
                if (processingFee != null) {
                    fragment.emiSummaryProcessingFee?.visibility = View.VISIBLE
                  fragment.emiSummaryProcessingFeeTitle?.text=processingFee
                } else {
                    fragment.emiSummaryProcessingFee?.visibility = View.GONE
                }
            }
        }
    }
}
