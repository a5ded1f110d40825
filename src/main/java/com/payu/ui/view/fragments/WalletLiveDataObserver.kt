/*
 * Turns each LiveData emission for the wallet screen into a change on WalletFragment's views, with
 * one observer instance per kind of update. The integer updateType given at construction picks the
 * branch in onChanged. Each branch casts the untyped value to the type it expects (String, colour
 * or length Int, Boolean flag, Event, Pair, PaymentOption or ImageDetails), so a value of another
 * type fails the cast. Several branches also read and write the shared InternalConfig offer state
 * and call back into the fragment's sharedViewModel and walletViewModel, for example to validate
 * an offer or recompute amounts.
 */
package com.payu.ui.view.fragments

import android.text.InputFilter
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.HorizontalAdapter
import com.payu.ui.model.adapters.HorizontalTilesAdapter
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

/**
 * Because updateType is fixed at construction, one instance handles exactly one kind of emission,
 * and the fragment reference is used for every view and context lookup.
 */
internal class WalletLiveDataObserver(val fragment: WalletFragment, val updateType: Int) : Observer<Any?> {
    /**
     * Branches on the update code, not on the value's type; codes 0 to 28 have their own branches
     * and any other code falls to the else branch, which reads t as a payment-option-chosen flag.
     */
    override fun onChanged(t: Any?) {
        when(updateType){
            0 ->{
                fragment.verifiedText?.text = t as String?
            }
            1 ->{
                // t is a colour resource id resolved through the fragment's context;
                // requireContext throws if the fragment is not attached.
                fragment.verifiedText?.setTextColor(fragment.requireContext().getColor(t as Int))
            }
            2 ->{
                if(t as Boolean){
                    // True hides the keyboard using the phone field's window token; false shows
                    // it, but only when the phone field exists.
                    ViewUtils.hideSoftKeyboardFromToken(fragment.requireActivity(),fragment.phoneEditText)
                }else{
                    fragment.phoneEditText?.let { ViewUtils.showSoftKeyboard(it) }
                }
            }
            3 ->{
                fragment.verifiedText?.visibility = if(t as Boolean) View.VISIBLE  else View.GONE
            }
            4 ->{
                fragment.gpayMessageLayout?.visibility = if(t as Boolean) View.VISIBLE  else View.GONE
            }
            5 -> {
                fragment.walletName?.text = t as String?
            }
            6 -> {
                fragment.phoneEditText?.setText(t as String?)
                // Moves the cursor to the end of the new text, so "98765" puts it at index 5; this
                // second cast requires t to be non-null.
                fragment.phoneEditText?.setSelection((t as String).length )
            }
            7 ->{
                // Replaces any existing filters with a single length cap, so a value of 10 limits
                // the phone field to 10 characters.
                fragment.phoneEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(t as Int))
            }
            8->{
                fragment.consentText?.visibility = if(t as Boolean) View.VISIBLE  else View.GONE
            }
            9->{
                // Null and empty both hide the consent text, so an empty string removes the line
                // instead of showing it blank.
                if(t as String? != null && (t as String).isNotEmpty()){
                    fragment.consentText?.visibility = View.VISIBLE
                    fragment.consentText?.text =t as String
                }else{
                    fragment.consentText?.visibility = View.GONE
                }
            }

            10->{
                fragment.consentText?.setTextColor(fragment.requireContext().getColor(t as Int))
            }
            11->{
                // Unlike branch 9, null or empty leaves the summary layout untouched; this branch
                // can only show it.
                if(t as String? != null && (t as String).isNotEmpty()){
                    fragment.siSummaryTitleLayout?.visibility = View.VISIBLE
                    fragment.siSummaryTitle?.text =t as String
                }
            }
            12 ->{
                if (t as Boolean) {
                    ViewUtils.shakeAnimationInView(fragment.verifiedText)
                }
            }
            13 ->{

                if(t as Boolean){
                    // Builds a new adapter over recommendedOptions on every true value; the !!
                    // requires walletViewModel to be set by then, and tapping an option forwards
                    // it to onOptionSelected.
                    fragment.optionsList?.apply {
                        adapter = HorizontalAdapter(
                            fragment.walletViewModel!!.recommendedOptions,
                            { option -> fragment.walletViewModel?.onOptionSelected(option) }
                        )
                    }
                    fragment.optionsList?.visibility = View.VISIBLE
                }
                else{
                    fragment.optionsList?.visibility = View.GONE
                }
            }

            14 -> {
                // Negative positions are ignored, so -1 leaves the cursor where it is.
                if((t as Int) >= 0) {
                    fragment.phoneEditText?.setSelection(t as Int)
                }
            }
            15 -> {

                if(t as Boolean? == true) {
                    fragment.changeOfferLayout?.visibility = View.VISIBLE

                    // Collects distinct offerKey values rather than counting map entries, so two
                    // entries with the same offerKey count as one offer and entries with a null
                    // offerKey are not counted.
                    val offerKeys = HashSet<String>()
                    InternalConfig.selectedOfferInfo?.let { selectedOfferInfo ->
                        selectedOfferInfo.offerMap?.let { offerMap ->
                            offerMap.forEach { (_, offerInfo) ->
                                offerInfo.offerKey?.let {
                                    offerKeys.add(it)
                                }
                            }
                        }
                    }

                    val numOffers = offerKeys.size

                    // With keys {A, B}, numOffers is 2, the title gets the count "2" and the
                    // discount line is hidden; one key shows that offer's title and description;
                    // zero hides the change-offer layout again.
                    if (numOffers > 1) {
                        fragment.offerTitle?.text = fragment.requireContext()
                            .getString(R.string.payu_offer_applied_text, numOffers.toString())
                        fragment.offerDiscount?.visibility = View.GONE
                    } else if (numOffers == 1) {
                        // The lookup uses the first key of offerMap itself, which is the map key
                        // and not the offerKey field counted above.
                        val offerKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.firstOrNull()
                        fragment.offerTitle?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.title
                        fragment.offerDiscount?.visibility = View.VISIBLE
                        fragment.offerDiscount?.text =
                            InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.description
                    } else {
                        fragment.changeOfferLayout?.visibility = View.GONE
                    }

                    if(InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo!!.isSkuOffer){
                        fragment.offerDetails?.visibility = View.VISIBLE
                    }else{
                        fragment.offerDetails?.visibility = View.GONE
                    }

                    // An offer that is not auto-applied is validated here only while it is still
                    // unvalidated and a payment option has been chosen; this branch passes true as
                    // the second argument, while the else branch passes false.
                    if (InternalConfig.selectedOfferInfo != null && !InternalConfig.selectedOfferInfo!!.isAutoApply) {
                        if (!InternalConfig.selectedOfferInfo!!.isValidated && InternalConfig.isPaymentOptionSelected == true) {
                            fragment.sharedViewModel?.validateOffer(fragment.walletViewModel?.paymentOption,true)
                        }
                    }

                }else{
                    fragment.changeOfferLayout?.visibility = View.GONE
                }

            }

            16 -> {
                fragment.footerWalletName?.text = t as String?
            }

            17-> {
                if(t as Boolean) {
                    Utils.getValueFromPaymentOption(
                        "bankCode",
                        fragment.paymentModel?.paymentOption?.otherParams as? HashMap<String, Any?>
                    ).toString()
                    // The applied badge shows only when an offer is selected, is valid or
                    // auto-applied, and a payment option has been chosen; the early return skips
                    // the GONE below.
                    if (Utils.isOfferSelected()) {
                        if((InternalConfig.selectedOfferInfo?.isValid == true) || (InternalConfig.selectedOfferInfo?.isAutoApply == true)){
                           if((InternalConfig.isPaymentOptionSelected == true)){
                               fragment.offerAppliedView?.visibility = View.VISIBLE
                               return
                           }
                        }
                    }
                        fragment.offerAppliedView?.visibility = View.GONE
                }else{
                    fragment.offerAppliedView?.visibility = View.GONE
                }
            }


            18->{
                // Shows the error snackbar only while the activity exists and is neither destroyed
                // nor finishing.
                if (fragment.activity != null && !fragment.requireActivity().isDestroyed &&
                    fragment.activity != null && !fragment.requireActivity().isFinishing
                ) {
                    ViewUtils.showSnackBar(
                        fragment.getString(R.string.payu_payment_option_error_message),
                        R.drawable.payu_emi,
                        fragment.activity,
                    )
                }
            }

            19 ->{
                // A null result from contentIfNotHandled is passed on as false; the second
                // argument is always false here.
                fragment.sharedViewModel?.showChangeOfferView((t as Event<*>).contentIfNotHandled as Boolean? ?: false,false)
            }

            20 ->{
                // Compares with true, so both a null and a false result show no dialog.
                if((t as Event<*>).contentIfNotHandled == true){
                    com.google.android.gms.common.wrappers.OfferAppliedDialog(fragment.requireContext()).showOfferAppliedDialog(fragment.sharedViewModel?.selectedPaymentOption)
                }
            }

            21 -> {
                // The observed value is a pair whose first element carries the event
                if(((t as Pair<*, *>).first as Event<*>).contentIfNotHandled != null){
                    // Uses the offer's own failure reason when there is one, otherwise a generic
                    // not-applicable string, and reads it before selectedOfferInfo is cleared so
                    // the message is kept.
                    val failureReason = InternalConfig.selectedOfferInfo?.failureReason ?:  fragment.requireContext().getString(
                        R.string.payu_offer_not_applicable_on_this)
                    InternalConfig.selectedOfferInfo = null
                    ViewUtils.showSnackBar(failureReason,R.drawable.verification,fragment.requireActivity(),R.color.payu_color_FCE9E9)
                }

            }

            22 -> {
                if (t as Boolean){
                    // Falls back to an empty list when sharedViewModel is null, so the tile list
                    // still gets an adapter.
                    val optionModelList = fragment.sharedViewModel?.getTpvTileOptions() ?: ArrayList()
                    fragment.tpvAccountLayout?.visibility = View.VISIBLE
                    fragment.tpvInfo?.text = fragment.requireContext().getString(R.string.payu_tpv_info_summary)
                    fragment.recommendedOptionsList?.apply {
                        // Lays the TPV tiles out in one horizontal row, not reversed.
                        layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                    }
                    val mAdapter = HorizontalTilesAdapter(optionModelList)
                    fragment.recommendedOptionsList?.adapter = mAdapter
                }
            }
            23 -> {
                (t as PaymentOption?)?.apply {
                    val isAdditionalChargePassedByMerchant: Boolean =
                        Utils.isAdditionalChargePassedByMerchant()

                    // Fee combinations are used unless the merchant passes the additional charge;
                    // otherwise a non-zero additionalCharge is sent together with gstValue. Either
                    // way the base is the payment amount minus any instant discount, so 500.0 with
                    // a 50.0 discount gives 450.0, and the last argument tells whether an offer is
                    // selected.
                    if (feeCombinations != null && !isAdditionalChargePassedByMerchant) {
                        feeCombinations?.let { feeCombos ->
                            fragment.sharedViewModel?.updateAmounts(
                                SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(
                                    InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0
                                ),
                                feeCombos.convenienceFeeCharges?.firstOrNull()?.baseFee,
                                feeCombos.convenienceFeeCharges?.firstOrNull()?.taxAmount,
                                null,
                                InternalConfig.selectedOfferInfo != null
                            )
                        }
                    } else if (additionalCharge != null && additionalCharge != 0.0) {
                        fragment.sharedViewModel?.updateAmounts(
                            SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                                ?.minus(
                                    InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0
                                ),
                            additionalCharge,
                            gstValue,
                            null,
                            InternalConfig.selectedOfferInfo != null
                        )
                    }                }

            }
            24 ->{
                if(t as Boolean){
                    fragment.refreshGlobalVault()
                }else{
                    // Looks the layout up once and stores it on the fragment, so later calls reuse
                    // the stored view.
                    if(fragment.globalVaultLayout == null){
                        fragment.globalVaultLayout = fragment.view?.findViewById(R.id.rlGlobalVaultPhoneStting)
                    }
                    val globalVaultPhoneNumber : String? = fragment.sharedViewModel?.phoneNumberLiveData?.value
                    // A stored phone number shows the vault layout and refreshes it; a null or
                    // empty number hides it.
                    if(globalVaultPhoneNumber != null && globalVaultPhoneNumber.isNotEmpty()) {

                        fragment.globalVaultLayout?.visibility = View.VISIBLE
                        fragment.refreshGlobalVault()
                    }else{
                        fragment.globalVaultLayout?.visibility = View.GONE

                    }
                    // Clears the selected option's error and assigns it back, so observers of
                    // selectedPaymentOptionLiveData get the cleared state; LiveData's value setter
                    // must run on the main thread.
                    fragment.sharedViewModel?.let { viewModel ->
                        viewModel.selectedPaymentOptionLiveData.value = viewModel.selectedPaymentOption?.apply { error = "" }
                    }
                }
            }
            25 ->{
                fragment.phoneNumberLabel?.text = t as String?
            }
            26 ->{
                fragment.walletFooter?.visibility =if(t as Boolean) View.VISIBLE else View.GONE
            }
            27 ->{
                val imageDetail: ImageDetails = t as ImageDetails
                ImageViewUtils.setImage(fragment.walletIcon,imageDetail)
            }
            28 -> {
                // t is applied unchanged as the phone field's input type flags.
                fragment.phoneEditText?.inputType = t as Int
            }

            else ->{
                // The option is marked as selected before validateOffer and updatePaymentAmounts
                // are called, so the flag is already true during those calls; branches 15 and 17
                // also check this flag. The phone text is validated afterwards.
                if(t as Boolean){
                    InternalConfig.isPaymentOptionSelected = true
                    fragment.sharedViewModel?.validateOffer(fragment.walletViewModel?.paymentOption,false)
                    fragment.updatePaymentAmounts()
                    fragment.walletViewModel?.validateMobileNumber(fragment.phoneEditText?.text.toString(),false)
                }
            }
        }
    }
}
