/*
 * Turns LiveData updates into changes to the fragment's bank, UPI and EMI list screen. Each
 * observer instance handles one kind of update, chosen by caseSelector, and casts the untyped
 * value to the type that branch expects. Most branches work on two things held by the fragment:
 * the viewSections list and netBankingAdapter. When they add or remove a section, they usually
 * change both so the two stay in step. Other branches read or write shared InternalConfig fields,
 * such as the selected offer, the no-cost EMI banks and the user account list, or push new values
 * into the fragment's view models.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.PaymentViewModel

/**
 * caseSelector is fixed when the observer is built, so one instance always runs the same branch of
 * onChanged. Any value outside 0 to 28 falls through to the final else branch, which handles the
 * offer section. The instance must only observe LiveData whose values match the type that its
 * branch casts to.
 */
internal class NetBankingLiveDataObserver(
    private val fragment: NetBankingFragment,
    private val caseSelector: Int
) : Observer<Any?> {
    /**
     * obj is untyped and each branch casts it with as. A value of another type throws a
     * ClassCastException. A null value throws in any branch that casts to a non-null type such as
     * Boolean.
     */
    override fun onChanged(
        obj: Any?
    ) {
        when (caseSelector) {
            0 -> {
                // A null content means nothing happens. If false arrives while a user-selected
                // offer exists, the offer selection is cleared and the change-offer view is still
                // shown with true. In every other case the view's visibility follows the value.
                val showChangeOfferButton = (obj as Event<Boolean>).contentIfNotHandled
                showChangeOfferButton?.let {
                    if (!it && InternalConfig.userSelectedOfferInfo != null) {
                        // clearOfferSelection is called on the PaymentViewModel class itself. It
                        // still runs only when the fragment holds a checkoutViewModel.
                        if (fragment.checkoutViewModel != null) {
                            PaymentViewModel.clearOfferSelection()
                        }
                        fragment.checkoutViewModel?.showChangeOfferView(true)
                    } else {
                        fragment.checkoutViewModel?.showChangeOfferView(
                            it
                        )
                    }
                }
            }
            1 -> {
                // A null content counts as false. The listener call and the offer-applied dialog
                // both also need InternalConfig.isPaymentOptionSelected to be true. The dialog
                // receives the selected option, which may be null.
                val event = obj as Event<Boolean>
                val booleanValue = event.contentIfNotHandled ?: false
                if (booleanValue) {
                    if (InternalConfig.isPaymentOptionSelected) {
                        fragment.validateOfferListener?.onValidateOfferResponse(
                            true
                        )
                        com.google.android.gms.common.wrappers.OfferAppliedDialog(
                            fragment.requireContext()
                        ).showOfferAppliedDialog(
                            fragment.checkoutViewModel?.selectedPaymentOption
                        )
                    }
                }
            }
            2 -> {
                // Offers are removed only on true. A false value does nothing.
                if (obj as Boolean) {
                    fragment.removeOffers()
                }
            }
            3 -> {
                // A null text leaves the adapter's current all-banks text unchanged.
                val allBanksText = obj as String?
                allBanksText?.let {
                    fragment.netBankingAdapter?.setAllBanksText(it)
                }
            }
            4 -> {
                // first triggers the snackbar and second is a fallback message. When an offer is
                // selected, its failureReason is shown, or the not-applicable string if that
                // reason is null. Only when no offer is selected is the pair's second string used,
                // and a null second shows nothing. For example, no selected offer plus a second of
                // "Bank down" shows "Bank down".
                val dataPair = obj as Pair<Event<Boolean>, String?>
                if (dataPair.first.contentIfNotHandled == true) {
                    if (InternalConfig.selectedOfferInfo != null) {
                        ViewUtils.showSnackBar(
                            InternalConfig.selectedOfferInfo?.failureReason
                                ?: fragment.requireContext().getString(
                                    R.string.payu_offer_not_applicable_on_this
                                ),
                            R.drawable.verification,
                            fragment.requireActivity(),
                            R.color.payu_color_FCE9E9
                        )
                    } else {
                        dataPair.second?.let {
                            ViewUtils.showSnackBar(
                                it,
                                R.drawable.verification,
                                fragment.requireActivity(),
                                R.color.payu_color_FCE9E9
                            )
                        }
                    }
                }
            }
            // The raw Boolean drives the progress dialog directly: true shows it and false hides
            // it.
            5 -> {
                if (obj as Boolean) {
                    ViewUtils.showProgressDialog(
                        fragment.context
                    )
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
            6 -> {
                // Here the value arrives wrapped in an Event. A null or false content hides the
                // dialog.
                if ((obj as Event<Boolean>).contentIfNotHandled == true) {
                    ViewUtils.showProgressDialog(
                        fragment.context
                    )
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
            // Only true values on an EMI-type fragment do anything. False values and other payment
            // types are ignored.
            7 -> {
                if (obj as Boolean) {
                    if (fragment.paymentType == PaymentType.EMI) {
                        val paymentOptionViewModel = fragment.paymentOptionViewModel
                        if (paymentOptionViewModel != null && fragment.paymentType == PaymentType.EMI) {
                            // The loop walks up to three levels: each top-level option, each child
                            // in its optionList, and that child's own optionList when it is
                            // non-empty. The bank code comes from the "bankCode" entry of
                            // otherParams. Flags are only ever set to true, never reset. The
                            // EMIOption and HashMap casts throw if the objects are of other types.
                            val paymentOptions = paymentOptionViewModel.paymentOptions
                            if (paymentOptions != null) {
                                for (paymentOption2 in paymentOptions) {
                                    // Top-level options without an optionList are skipped through
                                    // continue.
                                    for (paymentOption in paymentOption2.optionList ?: continue) {
                                        if (paymentOption.optionList != null &&
                                            paymentOption.optionList!!.isNotEmpty()
                                        ) {
                                            for (emiOption in paymentOption.optionList!!) {
                                                // Each leaf EMI option is checked by its own bank
                                                // code. A match in noCostEmi marks the leaf, its
                                                // parent and the top-level option as noCostEmi.
                                                val currentBankCode =
                                                    (emiOption.otherParams as HashMap<String, String>)["bankCode"]
                                                if (InternalConfig.noCostEmi != null && InternalConfig.noCostEmi!!.contains(
                                                        currentBankCode
                                                    )
                                                ) {
                                                    (paymentOption2 as EMIOption).noCostEmi = true
                                                    (paymentOption as EMIOption).noCostEmi = true
                                                    (emiOption as EMIOption).noCostEmi = true
                                                }
                                                // Being in offerBankListEmi marks only the parent
                                                // and the top-level option as offerAvailable. The
                                                // leaf itself is not flagged.
                                                if (InternalConfig.offerBankListEmi !=
                                                    null && InternalConfig.offerBankListEmi!!.contains(
                                                        currentBankCode
                                                    )
                                                ) {
                                                    (paymentOption2 as EMIOption).offerAvailable = true
                                                    (paymentOption as EMIOption).offerAvailable = true
                                                }
                                            }
                                        } else {
                                            // When a child has no sub-options, the child's own
                                            // bank code is checked. A match marks the child and
                                            // the top-level option.
                                            val currentBankCode =
                                                (paymentOption.otherParams as HashMap<String, String>)["bankCode"]
                                            if (InternalConfig.noCostEmi != null && InternalConfig.noCostEmi!!.contains(
                                                    currentBankCode
                                                )
                                            ) {
                                                (paymentOption2 as EMIOption).noCostEmi = true
                                                (paymentOption as EMIOption).noCostEmi = true
                                            }
                                            if (InternalConfig.offerBankListEmi !=
                                                null && InternalConfig.offerBankListEmi!!.contains(
                                                    currentBankCode
                                                )
                                            ) {
                                                (paymentOption2 as EMIOption).offerAvailable = true
                                                (paymentOption as EMIOption).offerAvailable = true
                                            }
                                        }
                                    }
                                }
                                // The flags were set on the list's elements in place. The list is
                                // written back before filterByType rebuilds the filtered view.
                                paymentOptionViewModel.paymentOptions = paymentOptions
                            }
                            // filterByType runs even when paymentOptions was null. paymentType
                            // cannot be null here because it equalled EMI.
                            paymentOptionViewModel.filterByType(
                                fragment.paymentType!!
                            )
                        }
                        // This refresh runs for any EMI update with true, even when
                        // paymentOptionViewModel is null.
                        fragment.netBankingAdapter?.notifyDataSetChanged()
                    }
                }
            }
            8 -> {
                if (obj as Boolean) {
                    // A missing view model or account list becomes an empty list, so the TPV
                    // section is still built. Both boolean arguments are true only for UPI.
                    val oneTapData =
                        fragment.checkoutViewModel?.accountInfoList() ?: ArrayList()
                    val tpvAccountInfo =
                        AdapterViewSections.TpvAccountView(oneTapData)
                    fragment.netBankingAdapter?.setTpvAccountInfoView(
                        tpvAccountInfo,
                        fragment.paymentType == PaymentType.UPI,
                        fragment.paymentType == PaymentType.UPI
                    )
                }
            }
            9 -> {
                // True delegates to the fragment. False acts on the first LoginSection only. If
                // the phone number LiveData holds a non-empty value, the section's phone is set
                // from globalVaultPhoneNumber and redrawn in place. Otherwise the section is
                // removed from both the adapter and viewSections.
                if (obj as Boolean) {
                    fragment.showLoginSectionIfNeeded()
                } else {
                    for (obj2 in fragment.viewSections) {
                        if (obj2 is AdapterViewSections.LoginSection) {
                            obj2?.let {
                                val phoneNumber =
                                    fragment.checkoutViewModel?.phoneNumberLiveData?.value
                                if (phoneNumber != null && phoneNumber.isNotEmpty()) {
                                    val number = fragment.checkoutViewModel?.globalVaultPhoneNumber
                                    (it as AdapterViewSections.LoginSection).phoneNumber =
                                        number
                                    val position =
                                        fragment.netBankingAdapter?.findIndexOfSection(
                                            it
                                        )
                                            ?: -1
                                    // A position of -1 means the adapter does not hold this
                                    // section. Only the section object's field changes then.
                                    if (position != -1) {
                                        fragment.netBankingAdapter?.updateSection(
                                            position,
                                            it
                                        )
                                        // The "NO_ANIM" string goes with the change notice as its
                                        // payload.
                                        fragment.netBankingAdapter?.notifyItemChanged(
                                            position,
                                            "NO_ANIM"
                                        )
                                    }
                                } else {
                                    fragment.netBankingAdapter?.removeSections(it)
                                    fragment.viewSections.remove(it)
                                }
                            }
                            // Stopping right after the first LoginSection also means the loop
                            // never continues over a viewSections list it may just have modified.
                            break
                        }
                    }
                    // Runs whether or not a LoginSection was found. It clears the error on the
                    // selected option and republishes that option to selectedPaymentOptionLiveData.
                    fragment.checkoutViewModel?.let { gvViewModel ->
                        gvViewModel.selectedPaymentOptionLiveData.value =
                            gvViewModel.selectedPaymentOption?.apply { error = "" }
                    }
                }
            }
            10 -> {
                (obj as PaymentOption?)?.let {
                    // A null option is ignored. Otherwise the adapter marks the error on that
                    // option's bank list item.
                    fragment.netBankingAdapter?.setErrorOnBankListItem(it)
                }
            }
            11 -> {
                val payUError = (obj as PaymentOption?)
                payUError?.let {
                    when {
                        SdkUiInitializer.apiLayer != null &&
                        SdkUiInitializer.apiLayer!!.payUPaymentParams != null &&
                        SdkUiInitializer.apiLayer!!.payUPaymentParams?.amount != null -> {
                            SdkUiInitializer.apiLayer!!
                                .payUPaymentParams
                                ?.amount
                                ?.toDouble()
                                ?.minus(
                                    InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0
                                )
                        }
                        else -> {
                            null
                        }
                    }.apply {
                        // Inside apply, this is the computed amount, which may be null, and it is
                        // the amount argument of both updateAmounts calls.
                        val isAdditionalChangePassedByMerchant =
                            Utils.isAdditionalChargePassedByMerchant()
                        // Fee combinations take priority unless the merchant passes the additional
                        // charge. Otherwise additionalCharge and gstValue are used, but only when
                        // both are non-null and non-zero. In any other case the amounts are left
                        // unchanged.
                        if (it.feeCombinations != null && !isAdditionalChangePassedByMerchant) {
                            // The pair's first and second values fill the same argument slots that
                            // additionalCharge and gstValue fill below. A null pair passes nulls
                            // there.
                            val feeCharges = CFManager.getCFandTaxAmountFromFeeComb(
                                it.feeCombinations!!
                            )

                            // No GST percentage is passed on this path. The last argument tells
                            // whether an offer is currently selected.
                            fragment.checkoutViewModel?.updateAmounts(
                                this,
                                feeCharges?.first,
                                feeCharges?.second,
                                null,
                                InternalConfig.selectedOfferInfo != null
                            )
                        } else if (it.additionalCharge != null && it.additionalCharge != 0.0 &&
                            it.gstValue != null && it.gstValue != 0.0
                        ) {
                            fragment.checkoutViewModel?.updateAmounts(
                                this,
                                it.additionalCharge,
                                it.gstValue,
                                it.gstPercentageValue,
                                InternalConfig.selectedOfferInfo != null
                            )
                        }
                    }
                }
            }
            12 -> {
                val hidePaymentSections = obj as Boolean
                if (hidePaymentSections) {
                    // Clearing happens only when both the value is true and checkoutViewModel has
                    // a selected option. The clear goes through paymentOptionViewModel.
                    if (fragment.checkoutViewModel?.selectedPaymentOption != null) {
                        fragment.paymentOptionViewModel?.clearSelectedOption(null)
                    }
                }
            }
            13 -> {
                // Handles the change-offer flag the same way as selector 0.
                val showChangeOfferButton = (obj as Event<Boolean>).contentIfNotHandled
                showChangeOfferButton?.let {
                    if (!it && InternalConfig.userSelectedOfferInfo != null) {
                        if (fragment.checkoutViewModel != null) {
                            PaymentViewModel.clearOfferSelection()
                        }
                        fragment.checkoutViewModel?.showChangeOfferView(true)
                    } else {
                        fragment.checkoutViewModel?.showChangeOfferView(
                            it
                        )
                    }
                }
            }
            14 -> {
                // A null icon is passed to the adapter as it is.
                val icon = obj as Int?
                fragment.netBankingAdapter?.setAllBanksIcon(icon)
            }
            15 -> {
                // Handles offer validation the same way as selector 1.
                val event = obj as Event<Boolean>
                val booleanValue = event.contentIfNotHandled ?: false
                if (booleanValue) {
                    if (InternalConfig.isPaymentOptionSelected) {
                        fragment.validateOfferListener?.onValidateOfferResponse(
                            true
                        )
                        com.google.android.gms.common.wrappers.OfferAppliedDialog(
                            fragment.requireContext()
                        ).showOfferAppliedDialog(
                            fragment.checkoutViewModel?.selectedPaymentOption
                        )
                    }
                }
            }
            16 -> {
                // The first AddNewCard section is removed from the adapter only, so viewSections
                // keeps its entry. The new section is then handed to setUpiCollectView rather than
                // added to viewSections.
                if (obj as Boolean) {
                    for (obj2 in fragment.viewSections) {
                        if (obj2 is AdapterViewSections.AddNewCard) {
                            obj2.let {
                                fragment.netBankingAdapter?.removeSections(
                                    it
                                )
                            }
                            break
                        }
                    }
                    // The title is chosen from the payment options on offer. UPI or UPITPV
                    // together with TEZOMNI gives the UPI ID or phone number string. UPI or UPITPV
                    // alone gives the UPI ID string. Anything else, including TEZOMNI alone, gives
                    // the phone number string. The title is null when paymentOptionViewModel is
                    // null.
                    val title: String? = fragment.paymentOptionViewModel?.let {
                        when {
                            (Utils.isPaymentOptionAvailable(
                                list = it.paymentOptions,
                                paymentOptionType =
                                "UPI"
                            ) ||
                            Utils.isPaymentOptionAvailable(
                                list = it.paymentOptions,
                                paymentOptionType =
                                "UPITPV"
                            )) &&
                            Utils.isPaymentOptionAvailable(
                                list = it.paymentOptions,
                                paymentOptionType =
                                "TEZOMNI"
                            ) -> {
                                it.context.getString(R.string.payu_pay_by_upi_id_or_phone_number)
                            }
                            Utils.isPaymentOptionAvailable(
                                list = it.paymentOptions,
                                paymentOptionType =
                                "UPI"
                            ) ||
                            Utils.isPaymentOptionAvailable(
                                list = it.paymentOptions,
                                paymentOptionType = "UPITPV"
                            ) -> {
                                it.context.getString(R.string.payu_pay_by_upi_id)
                            }
                            else -> {
                                it.context.getString(R.string.payu_pay_by_phone_number)
                            }
                        }
                    }
                    // The description uses the fragment's context and is null when the fragment
                    // has none.
                    val description = fragment.context?.getString(
                        R.string.payu_or_phone_number
                    )

                    val upiCollectSection =
                        AdapterViewSections.AddNewCard(
                            title = title,
                            description = description,
                            isClickable = true,
                            isIconVisible = true,
                            startDrawable = R.drawable.payu_add_icon,
                            endDrawable = R.drawable.payu_upi,
                            isCenterAlign = true,
                            isArrowIcon = false,
                            isClickableIconVisible = false
                        )

                    fragment.netBankingAdapter?.setUpiCollectView(upiCollectSection)
                }
            }
            17 -> {
                // A null value is forwarded as it is, so the adapter decides what null means.
                val showTezOmni = obj as Boolean?
                fragment.netBankingAdapter?.setShowTezOmniView(showTezOmni)
            }
            18 -> {
                // A null value is forwarded to the adapter unchanged, like the TezOmni flag above.
                val showOfferDisabledView = obj as Boolean?
                fragment.netBankingAdapter?.setShowOfferViewInUPICollect(showOfferDisabledView)
            }
            19 -> {
                // The shown amount is the parsed payment amount plus the fragment's
                // additionalCharge. For example, "500" with a charge of 10.0 gives 510.0. A
                // non-numeric or missing amount gives null, which reaches formatAmount as a null
                // string.
                if (obj as Boolean) {
                    val currencyAmount =
                        SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()?.let {
                            it + fragment.additionalCharge
                        }
                    // Any existing AddNewCard section is removed from both the adapter and
                    // viewSections before the currency section is added. This keeps true values
                    // from stacking a second copy, as long as one existed before.
                    for (obj3 in fragment.viewSections) {
                        if (obj3 is AdapterViewSections.AddNewCard) {
                            obj3.let {
                                fragment.netBankingAdapter?.removeSections(
                                    it
                                )
                                fragment.viewSections.remove(it)
                            }
                            break
                        }
                    }
                    val title = fragment.context?.getString(
                        R.string.payu_choose_currency_to_pay
                    )

                    val description = fragment.context?.getString(
                        R.string.payu_equivalent_to_amount,
                        Utils.formatAmount(currencyAmount?.toString())
                    )

                    val currencyConverterSection =
                        AdapterViewSections.AddNewCard(
                            title = title,
                            description = description,
                            isClickable = true,
                            isIconVisible = false,
                            endDrawable = R.drawable.payu_all_currencies,
                            isCenterAlign = true,
                            isArrowIcon = true,
                            isClickableIconVisible = false
                        )

                    // The new section is added to viewSections and the adapter in the same step so
                    // they stay paired.
                    fragment.viewSections.add(currencyConverterSection)
                    fragment.netBankingAdapter?.addSection(currencyConverterSection)
                } else {
                    // A false value removes the first AddNewCard from the adapter only. Its
                    // viewSections entry stays.
                    for (obj4 in fragment.viewSections) {
                        if (obj4 is AdapterViewSections.AddNewCard) {
                            obj4.let {
                                fragment.netBankingAdapter?.removeSections(
                                    it
                                )
                            }
                            break
                        }
                    }
                }
            }
            20 -> {
                if (obj as Boolean) {
                    // Bank selection is reset only on true.
                    fragment.netBankingAdapter?.setResetBankSelection()
                }
            }
            21 -> {
                // Received items are shown as they are only when they are non-empty and
                // InternalConfig.userAccountInfoList is non-null and non-empty. The chained ?. and
                // == true give false when that list is null. Null or empty items reach the
                // no-options path at the end.
                val listItems = obj as ArrayList<Any?>?

                if (!listItems.isNullOrEmpty() && InternalConfig.userAccountInfoList?.isNullOrEmpty()?.not() == true) {
                    fragment.netBankingAdapter?.setBankListData(
                        listItems
                    )
                } else if (!listItems.isNullOrEmpty()) {
                    // Top banks exist only for netbanking. The TopBanks section is built only when
                    // Utils.topBankList is non-empty and the type is known. The fragment serves as
                    // both the selection listener and the info callback.
                    val topBankList =
                        if (fragment.paymentType == PaymentType.NB) Utils.topBankList else ArrayList()
                    val topBankObj = if (fragment.paymentType == PaymentType.NB) {
                        run {
                                val type =
                                    fragment.paymentType
                                if (
                                    topBankList.isNotEmpty() &&
                                    type != null
                                ) {
                                    val paymentState =
                                        fragment.paymentState
                                    AdapterViewSections.TopBanks(
                                        type = type,
                                        topBankList = topBankList,
                                        paymentState = paymentState,
                                        childFragmentManager =
                                        fragment.childFragmentManager,
                                        onPaymentOptionSelectionListener =
                                        fragment,
                                        onShowInfoCallback =
                                        fragment
                                    )
                                } else {
                                    null
                                }
                            }
                    } else {
                        null
                    }
                    // For UPI and NB the list shown comes from Utils rather than from the received
                    // items. Only other payment types display the received list directly.
                    val otherBankList =
                        if (fragment.paymentType == PaymentType.UPI) Utils.upiIntentList
                        else if (fragment.paymentType == PaymentType.NB) Utils.otherBanksList else listItems
                    val isOfferApplied =
                        fragment.paymentOptionViewModel?.offerApplied?.value ?: false
                    val isSavedCardsPresent = fragment.paymentOptionViewModel?.let {
                        it.savedCardsEnabled.value ?: false
                    } ?: false
                    // A UPI fragment with an applied offer or saved cards, but no UPI intent apps,
                    // falls back to adding a new-card entry. When both the top and other lists are
                    // empty, no options are reported. Otherwise the other list is shown. For
                    // example, NB with empty topBankList and otherBanksList reports
                    // noOptionsFound.
                    if ((isOfferApplied || isSavedCardsPresent) &&
                        fragment.paymentType == PaymentType.UPI &&
                        otherBankList.isNullOrEmpty()
                    ) {
                        fragment.addNewCard()
                    } else if (topBankList.isNullOrEmpty() && otherBankList.isNullOrEmpty()) {
                        fragment.paymentOptionViewModel?.resetSelection()
                        fragment.paymentOptionViewModel?.apply {
                            noOptionsFound.value = true
                            eventLiveData.value = Event(false)
                        }
                    } else {
                        fragment.netBankingAdapter?.setBankListData(
                            otherBankList
                        )
                    }
                    // topBankObj is non-null only when topBankList was non-empty, so this never
                    // follows the noOptionsFound branch or the UPI new-card branch.
                    if (topBankObj != null) {
                        fragment.viewSections.add(topBankObj)
                        fragment.netBankingAdapter?.updateTopBanks(topBankObj)
                    }
                } else {
                    // Null or empty items reset the selection and report that no options were
                    // found.
                    fragment.paymentOptionViewModel?.resetSelection()
                    fragment.paymentOptionViewModel?.apply {
                        noOptionsFound.value = true
                        eventLiveData.value = Event(false)
                    }
                }
            }
            22 -> {
                val listItems = obj as ArrayList<Any?>?
                listItems?.let {
                    // A null list is ignored and the adapter keeps its current offer list.
                    fragment.netBankingAdapter?.setOfferListData(it)
                }
            }
            23 -> {
                val listItems = obj as ArrayList<Any?>?
                listItems?.let {
                    // A null list leaves the SKU offer data in the adapter unchanged.
                    fragment.netBankingAdapter?.setSkuOfferListData(it)
                }
            }
            24 -> {
                // The loop variable obj shadows the parameter. The received value is already held
                // in timer.
                val timer = obj as String?
                val phoneNumber = fragment.checkoutViewModel?.globalVaultPhoneNumber
                for (obj in fragment.viewSections) {
                    // Only the first LoginSection is updated. The return then leaves onChanged
                    // entirely, so no second section is ever added while one exists.
                    if (obj is AdapterViewSections.LoginSection) {
                        obj.let {
                            it.timerString =
                                timer
                            it.phoneNumber = phoneNumber
                            val position =
                                fragment.netBankingAdapter?.findIndexOfSection(
                                    it
                                ) ?: -1
                            if (position != -1) {
                                fragment.netBankingAdapter?.updateSection(
                                    position,
                                    it
                                )
                                fragment.netBankingAdapter?.notifyItemChanged(
                                    position,
                                    "NO_ANIM"
                                )
                            }
                        }
                        return
                    }
                }

                // A new login section is only added when there is a timer or a phone number to show
                if (!timer.isNullOrEmpty() || phoneNumber != null) {
                    val loginSection = AdapterViewSections.LoginSection(
                        timerString = timer,
                        phoneNumber = phoneNumber
                    )

                    // The new section goes into viewSections and the adapter together.
                    fragment.viewSections.add(loginSection)

                    val adapterSection =
                        fragment.netBankingAdapter

                    adapterSection?.addSection(loginSection)
                }
            }
            25 -> {
                // The adapter receives the value, null included, unchanged.
                val hide = obj as Boolean?
                fragment.netBankingAdapter?.setHideSearchView(hide)
            }
            26 -> {
                // The first existing SearchSection is always removed from both the adapter and
                // viewSections. A new one is added only when the value is false. Repeated false
                // values therefore replace the section rather than stack it, as long as only one
                // existed.
                val hideSearchSection = obj as Boolean
                for (obj2 in fragment.viewSections) {
                    if (obj2 is AdapterViewSections.SearchSection) {
                        obj2.let {
                            fragment.netBankingAdapter?.removeSections(
                                it
                            )
                            fragment.viewSections.remove(it)
                        }
                        break
                    }
                }
                if (!hideSearchSection) {
                    val searchSection = AdapterViewSections.SearchSection()
                    fragment.viewSections.add(searchSection)
                    fragment.netBankingAdapter?.addSection(searchSection)
                }
            }
            27 -> {
                // A null or empty text leaves any existing summary in place. A non-empty text
                // replaces the first Summary section, and the !! below holds because of this
                // check.
                val summaryText = obj as String?
                if (summaryText.isNullOrEmpty().not()) {
                    for (obj3 in fragment.viewSections) {
                        if (obj3 is AdapterViewSections.Summary) {
                            obj3.let {
                                fragment.netBankingAdapter?.removeSections(
                                    it
                                )
                                fragment.viewSections.remove(it)
                            }
                            break
                        }
                    }

                    val summarySection =
                        AdapterViewSections.Summary(
                            summaryText = summaryText!!
                        )

                    fragment.viewSections.add(summarySection)
                    fragment.netBankingAdapter?.addSection(summarySection)
                }
            }
            28 -> {
                // A new OTM section is added on every true value. Nothing here removes an earlier
                // one, and false does nothing.
                val showOtm = obj as Boolean
                if (showOtm) {
                    val otm =
                        AdapterViewSections.OTMMessageView(
                            fragment.getString(R.string.payu_setup_otm),
                            fragment.getString(R.string.payu_setup_otm_message)
                        )
                    fragment.viewSections.add(otm)
                    fragment.netBankingAdapter?.addSection(otm)
                }
            }
            else -> {
                // The first Offer section is removed from the adapter on every value, including
                // null. A new one is added only for true, and only when the fragment's offersList
                // is null or empty.
                val showOffers = obj as Boolean?
                for (obj3 in fragment.viewSections) {
                    if (obj3 is AdapterViewSections.Offer) {
                        obj3.let {
                            fragment.netBankingAdapter?.removeSections(
                                it
                            )
                        }
                        break
                    }
                }
                if (showOffers != null && showOffers) {
                    if (fragment.offersList == null || fragment.offersList!!.isEmpty()) {
                        val offerSection =
                            AdapterViewSections.Offer()
                        fragment.viewSections.add(offerSection)
                        fragment.netBankingAdapter?.addSection(offerSection)
                    }
                }
            }
        }
    }
}
