/*
 * Routes LiveData emissions into PaymentOptionFragment's views and state. One observer class
 * serves many streams: the constructor's selector picks which branch of onChanged handles each
 * value, and each branch expects its own value type (Event wrappers, Pairs, Booleans, Strings,
 * Longs or PaymentMode lists). Branches read and write fields on the fragment and its
 * checkoutViewModel, and they check the global InternalConfig for offer and quick-pay flags.
 * Several fields are written by one branch and read by another: 7 stores screenLoadTime for 8, 12
 * stores offerPaymentModes for 13, and 18 and 19 set values that 10 logs. Some branches also start
 * a network fetch or open bottom sheets and fragments.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.ui.graphics.Q
import androidx.compose.ui.platform.Q0
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.HorizontalTilesAdapter
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.RecommendedOptionAdapter
import com.payu.ui.model.managers.ClwBottomSheetHandler
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.BottomSheetLauncher
import com.payu.ui.view.customViews.PhoneUpiVerificationSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.ViewModelApiCallback
import kotlin.jvm.internal.Ref

/**
 * Observer that updates the UI of PaymentOptionFragment; [selector] picks which update runs.
 */
class FragmentUpdateObserver(
    @JvmField val fragment: PaymentOptionFragment,
    @JvmField val selector: Int
) : Observer<Any?> {

    /**
     * Dispatches only on selector, never on the value's type, so each LiveData bound with a given
     * selector must emit that branch's type. Branches that cast with as throw on a mismatched
     * value, and those casting a null to Boolean or Long also throw. Branches that use as? with
     * return or let ignore a mismatch silently.
     */
    override fun onChanged(o: Any?) {
        when (selector) {
            // Selector 0 handles a successful offer validation. When the event content is true, it
            // notifies both optional listeners with true and shows the offer-applied dialog with
            // the view model's validatedOfferDetails. False or null content does nothing.
            0 -> {
                (o as? Event<Boolean>)?.contentIfNotHandled?.let { bool ->
                    if (bool) {
                        fragment.validateOfferResultListener?.onValidateOfferResponse(true)
                        fragment.bottomSheetResultListener?.onValidateResultListener(true)
                        // requireContext throws when the fragment is detached, so this branch and
                        // the others that call it assume the observer only fires while the
                        // fragment is attached.
                        com.google.android.gms.common.wrappers.OfferAppliedDialog(fragment.requireContext())
                            .showOfferAppliedDialog(fragment.checkoutViewModel?.validatedOfferDetails)
                    }
                }
            }
            // Selector 1 expects a Pair of an Event and an optional server message, and returns at
            // once for anything else. On a true event it shows an error snackbar with the message
            // from the pair.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = o as? Pair<Event<Boolean?>, String?> ?: return
                (pair.first?.contentIfNotHandled as? Boolean)?.let { bool ->
                    if (bool) {
                        val networkResponseMsg = pair.second
                        // Only null triggers the generic try-another-payment fallback, so an empty
                        // but non-null message from the server is shown as is.
                        val resultMessage = networkResponseMsg ?: fragment.requireContext().getString(R.string.payu_please_try_another_payment)
                        ViewUtils.showSnackBar(resultMessage, R.drawable.verification, fragment.requireActivity(), R.color.payu_color_FCE9E9)
                    }
                }
            }
            // Selector 2 receives a validated token string or null. It fills the global-vault
            // header when either a token is stored locally or a non-empty token arrived in the
            // value.
            2 -> {
                val validToken = o as String?
                if (Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).first.isNullOrEmpty().not() || validToken.isNullOrEmpty().not()) {
                    val userTkn = Utils.getGlobalVaultStoredUserToken(fragment.requireContext())
                    fragment.globalVaultPhoneNumber?.text = userTkn.second
                    fragment.vaultPhoneView?.text = validToken
                    // The settings icon depends only on the locally stored token. A token that
                    // arrived in o but is not stored shows the header without the icon.
                    fragment.globalVaultSettingsIcon?.visibility =
                        if (Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).first.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                    fragment.globalVaultTitleLayout?.visibility = View.VISIBLE
                    // hasVaultToken also reflects only local storage, not the token passed in.
                    fragment.hasVaultToken = Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).first.isNullOrEmpty().not()
                }
            }
            // Selector 3 handles a failed offer validation. The listener is always told false, but
            // the error snackbar appears only when an offer is currently selected. The snackbar
            // uses that offer's failureReason or the generic not-applicable string. The pair's
            // second element is never read.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = o as? Pair<Event<Boolean?>, *> ?: return
                (pair.first?.contentIfNotHandled as? Boolean)?.let { bool ->
                    if (bool) {
                        fragment.validateOfferResultListener?.onValidateOfferResponse(false)
                        if (InternalConfig.selectedOfferInfo != null) {
                            val errorMessage = InternalConfig.selectedOfferInfo?.failureReason
                                ?: fragment.requireContext().getString(R.string.payu_offer_not_applicable_on_this)
                            ViewUtils.showSnackBar(errorMessage, R.drawable.verification, fragment.requireActivity(), R.color.payu_color_FCE9E9)
                        }
                    }
                }
            }
            // Selector 4 ignores its value and recomputes offerValid on every other-option mode.
            // The flag is true only when a user-selected offer exists and the mode's type is
            // offer-eligible. Modes whose type is null keep their previous flag.
            4 -> {
                fragment.otherOptionList.forEach { paymentMode ->
                    paymentMode.type?.let { type ->
                        paymentMode.offerValid = InternalConfig.userSelectedOfferInfo != null && Utils.isOfferAvailableInPaymentType(type)
                    }
                }
            }
            // Selector 5 shows the TPV summary and a strip of getTpvTileOptions tiles when the
            // value is true. A false value hides nothing and leaves the views as they were.
            5 -> {
                if (o as Boolean) {
                    fragment.tpvSummaryLayout?.visibility = View.VISIBLE
                    fragment.tpvInfoIcon?.visibility = View.VISIBLE
                    fragment.tpvInfoText?.text = fragment.requireContext().getString(R.string.payu_tpv_info_summary)
                    // A missing view model yields an empty list, so an adapter is still attached,
                    // just with no tiles.
                    val availablePaymentOptions: ArrayList<PaymentMode> = fragment.checkoutViewModel?.getTpvTileOptions() ?: arrayListOf()
                    val horizontalTilesAdapter = HorizontalTilesAdapter(availablePaymentOptions)
                    fragment.tpvTilesRecycler?.adapter = horizontalTilesAdapter
                }
            }
            // Selector 6 may prompt for personalized-rewards consent. It proceeds only when all of
            // these hold: the event content is true, the view model and its appContext exist,
            // offers and personalized offers are enabled, getUserConsent returns null, and both
            // the stored vault token and the stored phone number are non-empty.
            6 -> {
                (o as? Event<Boolean>)?.let {
                    if (it.contentIfNotHandled == true) {
                        fragment.checkoutViewModel?.let {
                            fragment.checkoutViewModel?.appContext?.let { context ->
                                if (InternalConfig.isOfferEnabled && InternalConfig.isUserPersonalizedOffersAvailable && Utils.getUserConsent(
                                        context
                                    ) == null
                                ) {
                                    if (Utils.getGlobalVaultStoredUserToken(context).first.isNullOrEmpty()
                                            .not() && Utils.getGlobalVaultStoredUserToken(context).second.isNullOrEmpty()
                                            .not()
                                    ) {
                                        // The holder starts empty because the close callback is
                                        // constructed with it before createSheet produces the
                                        // launcher. The holder is filled only after the sheet is
                                        // built.
                                        val onPhoneUpiConsentCLicked = Ref.ObjectRef<BottomSheetLauncher>()
                                        val savedCardsConsentClickListener =
                                            SavedCardsConsentClickListener(fragment, 1)
                                        val phoneUpiVerificationSheet = PhoneUpiVerificationSheet(
                                            fragment.childFragmentManager,
                                            fragment.fragmentTag
                                        )
                                        phoneUpiVerificationSheet.bnplTitleText = fragment.getString(
                                            R.string.payu_unlock_your_personalised_rewards
                                        )
                                        // All of the sheet's texts, flags, listeners and icons are
                                        // set before createSheet runs.
                                        phoneUpiVerificationSheet.showCancelFlag = true
                                        phoneUpiVerificationSheet.proceedButtonText =
                                            fragment.getString(R.string.payu_confirm)
                                        phoneUpiVerificationSheet.cancelButtonText =
                                            fragment.getString(R.string.payu_skip)
                                        phoneUpiVerificationSheet.rewardsConsentFlag = true
                                        // The logo is assigned only when the drawable lookup
                                        // returns non-null; otherwise the sheet keeps its default.
                                        com.google.android.gms.dynamite.f.v(
                                            fragment.requireContext(),
                                            R.drawable.payu_rewards
                                        )?.let { logoDrawable ->
                                            phoneUpiVerificationSheet.logoDrawable = logoDrawable
                                        }
                                        phoneUpiVerificationSheet.cancelListener =
                                            savedCardsConsentClickListener
                                        phoneUpiVerificationSheet.onCloseCallback = Q0(
                                            onPhoneUpiConsentCLicked,
                                            1
                                        )
                                        phoneUpiVerificationSheet.vectorIcon = androidx.compose.ui.graphics.vector.c(
                                            fragment,
                                            22
                                        )
                                        // createSheet(false) runs after every property is set. Its
                                        // launcher goes into the holder the close callback was
                                        // given, and only then is the sheet shown.
                                        onPhoneUpiConsentCLicked.element = phoneUpiVerificationSheet.createSheet(false)
                                        onPhoneUpiConsentCLicked.element?.showSheet()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Selector 7 stores the screen load time that selector 8 logs. A null value clears the
            // stored time.
            7 -> {
                fragment.screenLoadTime = o as Long?
            }
            // Selector 8 receives the other-payment-options list. A null list hides the section.
            // Otherwise it refills otherOptionList in place, shows the checkout options and binds
            // a new adapter.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val throughTileReturned = o as ArrayList<PaymentMode>?
                val list = fragment.otherOptionList
                if (throughTileReturned == null) {
                    fragment.otherOptionsLayout?.visibility = View.GONE
                } else {
                    fragment.otherOptionsLayout?.visibility = View.VISIBLE
                    // clear and addAll keep the same list object that selector 4 iterates, while
                    // the adapter receives the incoming list. Both lists hold the same PaymentMode
                    // objects, so offerValid changes made by selector 4 show up after selector 9
                    // redraws.
                    list.clear()
                    list.addAll(throughTileReturned)
                    fragment.checkoutOptionsLayout?.visibility = View.VISIBLE
                    val otherOptAdapter = OtherPaymentOptionsAdapter(
                        fragment,
                        fragment,
                        throughTileReturned,
                        fragment.childFragmentManager,
                        fragment
                    )
                    fragment.otherOptionsRecycler?.adapter = otherOptAdapter
                    // Logs the screen-loaded event with the time stored by selector 7, which is
                    // still null if that stream has not emitted yet. The log is skipped when the
                    // fragment has no context.
                    fragment.context?.let { tempContext ->
                        AnalyticsUtils.logCheckoutScreenLoadedEvent(tempContext, fragment.screenLoadTime)
                    }
                }
            }
            // Selector 9 ignores its value and only asks the bound other-options adapter to
            // redraw, for example after selector 4 changed offerValid flags.
            9 -> {
                fragment.otherOptionsRecycler?.adapter?.notifyDataSetChanged()
            }
            // Selector 10 receives the saved quick-pay options. quickOptionList is created on
            // first use and cleared on every emission, so it holds only the latest non-empty
            // value.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val paymentModes = o as ArrayList<PaymentMode>?
                val modes = fragment.quickOptionList ?: ArrayList<PaymentMode?>().also { fragment.quickOptionList = it }
                modes.clear()
                // The manage icon depends on items other than Sodexo and CLW ones. A list holding
                // only such items keeps the sections visible but hides the icon.
                fragment.manageOptionIcon?.visibility =
                    if (Utils.isListHasItemsWithoutSodexoAndClw(paymentModes)) View.VISIBLE else View.GONE
                if (!paymentModes.isNullOrEmpty()) {
                    fragment.quickOptionsLayout?.visibility = View.VISIBLE
                    fragment.savedOptionsSection?.visibility = View.VISIBLE
                    modes.addAll(paymentModes)
                    fragment.dividerView?.visibility = View.VISIBLE
                    // When a user-selected offer exists, selectedOfferMode is cleared before
                    // offers are refreshed for the new modes.
                    if (InternalConfig.userSelectedOfferInfo != null) fragment.selectedOfferMode =
                        null
                    fragment.updateOffers(paymentModes, fragment.showOffers)
                    // Both analytics events send lastOptionIndex from selector 18 and
                    // isVaultDismissed from selector 19. shownSize is only updated further down,
                    // so the size logged here comes from an earlier emission, not this one.
                    AnalyticsUtils.logGvDataShown(
                        fragment.requireContext(),
                        "GV Data Shown",
                        fragment.lastOptionIndex,
                        fragment.hasVaultToken,
                        fragment.isVaultDismissed,
                        fragment.shownSize
                    )
                    AnalyticsUtils.logGVDataForKibana(
                        fragment.requireContext(),
                        "GV Data Shown",
                        fragment.lastOptionIndex,
                        fragment.shownSize,
                        fragment.isVaultDismissed,
                        fragment.hasVaultToken
                    )
                } else {
                    // An empty or null list hides the quick options, the saved section, the vault
                    // result layout and the divider.
                    fragment.quickOptionsLayout?.visibility = View.GONE
                    fragment.savedOptionsSection?.visibility = View.GONE
                    fragment.savedOptionsGlobalVaultResultLayout?.visibility = View.GONE
                    fragment.dividerView?.visibility = View.GONE
                }
                // This runs for empty lists too. A stored token still fills the phone number and
                // sets hasVaultToken, but shownSize only changes when modes arrived; for example,
                // three modes set it to 3.
                if (Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).first.isNullOrEmpty()
                        .not()
                ) {
                    val userTkn = Utils.getGlobalVaultStoredUserToken(fragment.requireContext())
                    fragment.globalVaultPhoneNumber?.text = userTkn.second
                    fragment.hasVaultToken = true
                    if (!paymentModes.isNullOrEmpty()) fragment.shownSize = paymentModes.size
                }
            }
            // Selector 11 shows the unlock result text. A null value clears the text but still
            // makes both views visible.
            11 -> {
                val unlockText = o as String?
                fragment.unlockSavedOptionsLayout?.visibility = View.VISIBLE
                fragment.unlockSavedOptionsResultText?.visibility = View.VISIBLE
                fragment.unlockSavedOptionsResultText?.text = unlockText
            }
            // Selector 12 stores the offer-eligible modes that selector 13 later filters and
            // re-sends. A null value is stored as null.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val upiintentOptions = o as ArrayList<PaymentMode>?
                fragment.offerPaymentModes = upiintentOptions
            }
            // Selector 13 reacts to offer validity. On false with no valid selected offer, it
            // marks every offer mode invalid, republishes the list and hides the change-offer bar.
            // Unless the transaction is a retry, it also re-sends the modes stored by selector 12,
            // then returns.
            13 -> {
                val booleanValue = o as Boolean
                if (!booleanValue) {
                    if (InternalConfig.selectedOfferInfo == null || InternalConfig.selectedOfferInfo?.isValid != true) {
                        fragment.checkoutViewModel?.let { tempvm ->
                            tempvm.offerPaymentModeList?.forEach { mode -> mode.offerValid = false }
                            // Assigning the updated list back to offerPaymentModeLiveData makes
                            // that LiveData's observers run again with the new flags.
                            tempvm.offerPaymentModeLiveData.value = tempvm.offerPaymentModeList
                        }
                        fragment.changeOfferLayout?.visibility = View.GONE
                        if (!InternalConfig.isRetryTxn)
                            fragment.checkoutViewModel?.updateOfferPaymentModes(fragment.offerPaymentModes)
                        // The early return skips the offer summary below. A true value, or false
                        // with the selected offer still valid, falls through to it.
                        return
                    }
                }
                // A still valid selected offer is shown like a freshly applied one
                InternalConfig.userSelectedOfferInfo?.let { ofr ->
                    val offers = OfferFilterManager.filterPaymentMode(ofr, fragment.offerPaymentModes)
                    // Modes matching the user-selected offer replace the offer mode list. When
                    // none match, savedCardsLiveData is set to null instead.
                    if (offers.isNotEmpty()) {
                        fragment.checkoutViewModel?.updateOfferPaymentModes(offers)
                    } else {
                        fragment.checkoutViewModel?.let { viewModel -> viewModel.savedCardsLiveData.value = null }
                    }
                }
                fragment.changeOfferLayout?.visibility = View.VISIBLE
                // Offer keys are counted through a set, so entries that share a key count once.
                // For example, three offers with keys A, A and B give a count of 2 and the
                // multi-offer title.
                val offerKeys = HashSet<String>()

                InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach { it.offerKey?.let { it1 -> offerKeys.add(it1) } }
                val offerKeySize = offerKeys.size
                if (offerKeySize > 1) {
                    fragment.offerTitle?.text = fragment.requireContext().getString(
                        R.string.payu_offer_applied_text,
                        offerKeySize.toString()
                    )
                    fragment.offerDetails?.visibility = View.GONE
                } else if (offerKeySize == 1) {
                    // With one distinct key, the map's first entry supplies both title and
                    // description. If several entries share that key, only the first in iteration
                    // order is shown.
                    val offerInfoMap = InternalConfig.selectedOfferInfo?.offerMap
                    val key = offerInfoMap?.keys?.first()
                    val offerInfo = if (offerInfoMap != null && key != null) offerInfoMap[key] else null
                    fragment.offerTitle?.text = offerInfo?.title
                    fragment.offerDetails?.visibility = View.VISIBLE
                    fragment.offerDetails?.text =
                        if (key != null) offerInfoMap?.get(key)?.description else null
                } else {
                    // No keys, including a missing offer map, hides the bar that was made visible
                    // just above.
                    fragment.changeOfferLayout?.visibility = View.GONE
                }
                // The SKU view follows isSkuOffer, whatever number of offers was counted.
                val isSkuOffer = InternalConfig.selectedOfferInfo?.isSkuOffer == true
                if (isSkuOffer) {
                    fragment.skuOfferView?.visibility = View.VISIBLE
                } else {
                    fragment.skuOfferView?.visibility = View.GONE
                }
            }
            // Selector 14 shows or hides the empty-saved-options message and its container
            // together, leaving the message's current text unchanged.
            14 -> {
                val booleanValue = o as Boolean
                if (booleanValue) {
                    fragment.noSavedOptionsText?.visibility = View.VISIBLE
                    fragment.noSavedOptionsContainer?.visibility = View.VISIBLE
                } else {
                    fragment.noSavedOptionsText?.visibility = View.GONE
                    fragment.noSavedOptionsContainer?.visibility = View.GONE
                }
            }
            // Selector 15 also sets the no-saved-options text when showing. When hiding, it brings
            // the quick options and the saved section back into view.
            15 -> {
                val booleanValue = o as Boolean
                if (booleanValue) {
                    fragment.noSavedOptionsText?.visibility = View.VISIBLE
                    fragment.noSavedOptionsText?.text = fragment.context?.getString(R.string.payu_no_saved_options)
                    fragment.noSavedOptionsContainer?.visibility = View.VISIBLE
                } else {
                    fragment.noSavedOptionsContainer?.visibility = View.GONE
                    fragment.quickOptionsLayout?.visibility = View.VISIBLE
                    fragment.savedOptionsSection?.visibility = View.VISIBLE
                    fragment.noSavedOptionsText?.visibility = View.GONE
                }
            }
            // Selector 16 logs the user out of the global vault. It hides saved options (the SI
            // flag or the regular one, depending on the transaction type) and turns on progress
            // and the logout flag. It then calls fetchGvQuickPay with the stored token, merchant
            // id and phone number, with a ViewModelApiCallback built from the view model and 4.
            16 -> {
                fragment.checkoutViewModel?.let { tempVM ->
                    if (Utils.isSiTxn()) {
                        tempVM.siSavedOptionsVisible.value = false
                    } else {
                        tempVM.savedOptionsVisible.value = false
                    }
                    val userTkn = Utils.getGlobalVaultStoredUserToken(tempVM.appContext)
                    tempVM.progressVisible.value = true
                    tempVM.gvLogoutInProgress.value = true
                    val fetchMergedParam = HashMap<String, String>()
                    // A missing token or phone number is sent as an empty string, not left out of
                    // the map.
                    fetchMergedParam["userToken"] = userTkn.first ?: ""
                    fetchMergedParam["merchantid"] = tempVM.merchantId
                    fetchMergedParam["mobileNumber"] = userTkn.second ?: ""
                    SdkUiInitializer.apiLayer?.fetchGvQuickPay(fetchMergedParam, false, ViewModelApiCallback(tempVM, 4))
                }
                // These views are hidden and the click is logged even when there is no view model
                // and so no request was made.
                fragment.noSavedOptionsContainer?.visibility = View.GONE
                fragment.noSavedOptionsText?.visibility = View.GONE
                fragment.phoneSettingLayout?.visibility = View.GONE
                val map = HashMap<String, Any>()
                AnalyticsUtils.logData(fragment.requireContext(), "GV Logout Clicked", map)
            }
            // Selector 17 opens the full saved-cards list when the value is true and the activity
            // exists and is neither destroyed nor finishing. The new fragment gets the current
            // savedCardsLiveData value, a hide-add-card flag, and the View all title as its
            // origin.
            17 -> {
                (o as? Boolean)?.let {
                    // fragment.activity is checked first because requireActivity throws when the
                    // activity is null.
                    if (fragment.activity != null && !fragment.requireActivity().isDestroyed && !fragment.requireActivity().isFinishing && true == it) {
                        val savedCardsArrayList = fragment.checkoutViewModel?.savedCardsLiveData?.value
                        val title = fragment.context?.getString(R.string.payu_view_all)
                        val savedCardsFragment = SavedCardsFragment()
                        val savedCardsBundle =
                            Bundle()
                        savedCardsBundle.putParcelableArrayList("PayUSavedCards", savedCardsArrayList)
                        savedCardsBundle.putBoolean("should_hide_add_card", true)
                        savedCardsBundle.putString("initiated_from", title)
                        savedCardsFragment.arguments = savedCardsBundle
                        // The fragment opens only through the view model. Without one nothing
                        // opens, but the click is still logged.
                        fragment.checkoutViewModel?.loadFragment(savedCardsFragment, null, null)
                        AnalyticsUtils.logCheckoutL1CTAClickEvent(
                            fragment.requireActivity().applicationContext,
                            "Manage Cards",
                            "Quick Options"
                        )
                    }
                }
            }
            // Selector 18 builds the recommended-options strip from an optional unlock tile plus,
            // when enableREOptions is on, the received modes. Nothing happens for a null list or
            // an SI transaction. Nothing happens either when recommended options are off and
            // neither quick pay nor personalized offers are available.
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val paymentModes = o as ArrayList<PaymentMode>?
                paymentModes?.let {
                    if (Utils.isSiTxn()) return
                    if (SdkUiInitializer.apiLayer?.config?.enableREOptions?.not() == true &&
                        (InternalConfig.isQuickPayEnabled.not() && InternalConfig.isUserPersonalizedOffersAvailable.not())
                    )
                        return
                    val unlockOffers = ArrayList<PaymentMode>()
                    // Picks the unlock tile's title and subtitle from the flags, checked in this
                    // order: quick pay with offers and personalized offers, then offers and
                    // personalized offers without quick pay, then quick pay alone. Any other
                    // combination, or a missing view model, gives null and no tile. Only the
                    // quick-pay-only case has a subtitle.
                    val unlockParams = fragment.checkoutViewModel?.let {
                        // return when quick pay and offer both enabled  on the go
                        if (InternalConfig.isQuickPayEnabled && InternalConfig.isOfferEnabled && InternalConfig.isUserPersonalizedOffersAvailable)
                            return@let Pair(
                                it.appContext.getString(R.string.payu_unlock_your_saved_options_and_more_offers),
                                null
                            )
                        // return when quick pay disabled and offer enables on the go only
                        if (InternalConfig.isQuickPayEnabled.not() && InternalConfig.isOfferEnabled && InternalConfig.isUserPersonalizedOffersAvailable)
                            return@let Pair(
                                it.appContext.getString(R.string.payu_unlock_more_offers_for_you),
                                null
                            )
                        // return when only quick pay is enabled
                        if (InternalConfig.isQuickPayEnabled)
                            return@let Pair(
                                it.appContext.getString(R.string.payu_unlock_saved_options),
                                it.appContext.getString(R.string.payu_view_your_saved)
                            )
                        return@let null
                    }
                    // The unlock tile is offered only to users with no stored vault token. For
                    // example, quick pay on, no token and offers off give a tile with the
                    // saved-options title and subtitle.
                    if (Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).first.isNullOrEmpty()) {
                        if (InternalConfig.isQuickPayEnabled or InternalConfig.isUserPersonalizedOffersAvailable) {
                            if (unlockParams != null) {
                                val unlockOption = PaymentMode()
                                unlockOption.name = unlockParams.first
                                unlockOption.l1OptionSubText = unlockParams.second
                                // The tile carries a single empty PaymentOption and is flagged
                                // both as a global-vault mode and as an unlock tile.
                                val dummyOption = ArrayList<PaymentOption>()
                                dummyOption.add(PaymentOption())
                                unlockOption.optionDetail = dummyOption
                                unlockOption.isGlobalVaultPaymentMode = true
                                unlockOption.unlockOptionsTile = true
                                unlockOffers.add(unlockOption)
                            }
                        }
                    }
                    // Received modes are appended after the unlock tile, so the tile, when
                    // present, is always first in the strip.
                    if (SdkUiInitializer.apiLayer?.config?.enableREOptions == true) {
                        unlockOffers.addAll(it)
                    }

                    if (unlockOffers.isEmpty()) fragment.recommendedOptionLayout?.visibility =
                        View.GONE else {
                        fragment.recommendedOptionLayout?.visibility = View.VISIBLE
                        // lastOptionIndex is the strip's last position; for example, a tile plus
                        // two modes gives 2. Selector 10 logs this value.
                        fragment.lastOptionIndex = unlockOffers.size - 1
                    }
                    // Without a view model the recycler's adapter becomes null, which clears any
                    // strip shown before.
                    val recommendedOptionAdapter =
                        if (fragment.checkoutViewModel != null) RecommendedOptionAdapter(
                            unlockOffers
                        ) else null
                    fragment.recommendedOptionsRecycler?.adapter = recommendedOptionAdapter
                    recommendedOptionAdapter?.setOnItemClickListener(androidx.compose.animation.f(fragment, 9))
                }
            }
            // Selector 19 records that the vault prompt was dismissed and hides the divider and
            // the empty-state container. A false or non-Boolean value changes nothing.
            19 -> {
                (o as? Boolean)?.let {
                    if (true == it) {
                        fragment.dividerView?.visibility = View.GONE
                        fragment.noSavedOptionsContainer?.visibility = View.GONE
                        fragment.isVaultDismissed = true
                    }
                }
            }
            // Selector 20 shows or hides the vault title bar directly from the Boolean value.
            20 -> {
                val booleanValue = o as Boolean
                if (booleanValue) {
                    fragment.globalVaultTitleLayout?.visibility = View.VISIBLE
                } else {
                    fragment.globalVaultTitleLayout?.visibility = View.GONE
                }
            }
            // Selector 21 opens the load-and-pay bottom sheet for a Sodexo card on a true event.
            // It passes the card's bank name and balance and the payment amount. It needs a card
            // with a balance and an amount string that parses as a double; otherwise nothing is
            // shown.
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = o as? Pair<Event<Boolean>, SodexoCardOption?> ?: return
                (pair.first?.contentIfNotHandled as? Boolean)?.let { bool ->
                    if (bool) {
                        val paymentOption = pair.second
                        val loadAndPayCallback = Q(17, paymentOption, fragment)
                        // The amount is parsed and turned back into a string, so an amount of
                        // "100" reaches the handler as "100.0".
                        paymentOption?.balance?.let { balance ->
                            SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()?.let { amount ->
                                val bottomSheetHandler = ClwBottomSheetHandler(
                                    fragment.context,
                                    loadAndPayCallback,
                                    paymentOption.bankName,
                                    balance,
                                    amount.toString()
                                )
                                val bottomSheetFragment = RoundedCornerBottomSheet.newInstance(
                                    R.layout.load_and_pay_bottom_sheet,
                                    bottomSheetHandler
                                )
                                if (fragment.childFragmentManager != null) bottomSheetFragment.show(
                                    fragment.childFragmentManager,
                                    "bottomSheetFragment"
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Any other selector expects an Event holding a Boolean and forwards its content
                // to showChangeOfferView. A null or non-Event value throws, and null content is
                // ignored.
                val contentIfNotHandled = (o as Event<*>).contentIfNotHandled as Boolean?
                contentIfNotHandled?.let { booleanValue ->
                    fragment.checkoutViewModel?.showChangeOfferView(booleanValue)
                }
            }
        }
    }

}
