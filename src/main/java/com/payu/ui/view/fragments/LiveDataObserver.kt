/*
 * Drives the saved-cards screen from observed LiveData values, with one Observer class whose
 * branch is fixed by caseIndex. Each instance is bound to a SavedCardsFragment and casts the
 * emitted value to whatever that branch expects (Boolean, String, card list, Event, Pair or
 * ErrorResponse). It then updates the fragment's views, its adapter or a view model. Cases 20 and
 * 16 work as a pair: 20 installs a layout listener that records the list height in
 * cardsViewModel.cardHeight, and 16 later copies that height into the fragment, applies it and
 * removes the listener. Any index other than 0 to 21 falls to the final branch, which toggles
 * progressView.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.ViewTreeObserver
import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.ErrorResponse
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

/**
 * The caller must attach each instance to a LiveData whose values match the cast in its branch, or
 * onChanged throws on the cast.
 */
class LiveDataObserver(val fragment: SavedCardsFragment, val caseIndex: Int) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when(caseIndex) {
            0 -> {
                // Only a false value pushes the stored height to the view model; true does
                // nothing.
                if (!(t as Boolean)) {
                    fragment.cardsViewModel?.updateSavedCardHeight(fragment.savedCardHeight, fragment.initiatedFrom)
                }
            }
            1 ->  fragment.viewMoreText?.text = t as String?
            2 -> fragment.headerText?.text = t as String?
            3 -> {
                // The context check skips updates once the fragment is detached, and the list is
                // applied only when initiatedFrom equals this literal.
                if (fragment.context != null && fragment.initiatedFrom == "Sodexo") {
                    fragment.savedCardsAdapter?.setSavedCardsList(t as ArrayList<PaymentOption>?)
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                }
            }
            4 -> {
                val isOfferApplicable = t as Boolean
                if (isOfferApplicable) {
                    fragment.offerContainer?.visibility = View.VISIBLE
                    // A HashSet is used so that several map entries sharing one offer key count as
                    // one offer, and null keys are skipped by the let below.
                    val offerkeysList = HashSet<String?>()
                    //Make a list of offerkeys From Selected offer info
                    InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach {
                        it.offerKey?.let { offerkey -> offerkeysList.add(offerkey) }
                    }
                    // For example, keys "A" and "B" give a count of 2, which is formatted into the
                    // string resource and the description is hidden. One key shows the title and
                    // description of the first map entry. No keys hides the container even though
                    // the value was true.
                    if (offerkeysList.size > 1) {
                        //Multiple offers has been applied
                        fragment.offerAppliedText?.text = "${
                            fragment.requireContext().getString(
                                R.string.payu_offer_applied_text,
                                offerkeysList.size.toString()
                            )
                        }"
                        fragment.offerDescription?.visibility = View.GONE
                    } else if (offerkeysList.size == 1) {
                        //Single offer has been applied
                        val selectedOffer: String? =
                            if (InternalConfig.selectedOfferInfo?.offerMap?.keys != null && InternalConfig.selectedOfferInfo?.offerMap?.keys!!.isNotEmpty()) {
                                // The first key of offerMap is taken, so with several entries
                                // sharing one offer key, the first entry's title and description
                                // are shown.
                                InternalConfig.selectedOfferInfo?.offerMap?.keys?.first()
                            } else {
                                null
                            }
                        fragment.offerAppliedText?.text =
                            InternalConfig.selectedOfferInfo?.offerMap?.get(selectedOffer)?.title
                        fragment.offerDescription?.visibility = View.VISIBLE
                        fragment.offerDescription?.text =
                            InternalConfig.selectedOfferInfo?.offerMap?.get(selectedOffer)?.description
                    } else {
                        //No offers has been added
                        fragment.offerContainer?.visibility = View.GONE
                    }
                    // The SKU view is updated only on this true path; when the value is false it
                    // keeps its previous visibility.
                    if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                        fragment.skuOfferView?.visibility = View.VISIBLE
                    } else {
                        fragment.skuOfferView?.visibility = View.GONE
                    }
                } else {
                    fragment.offerContainer?.visibility = View.GONE
                }
            }
            5 -> {
                val isSavedOption = t as Boolean
                if (isSavedOption) {
                    fragment.optionsGroup?.visibility = View.VISIBLE
                } else {
                    fragment.optionsGroup?.visibility = View.GONE
                }
            }
            6 -> {
                // A null result from contentIfNotHandled is passed on as false.
                fragment.paymentViewModel?.showChangeOfferView((t as Event<Boolean?>).contentIfNotHandled ?: false)
            }
            7 -> {
                // Only the first element of the Pair is read; the second is ignored.
                val event = (t as Pair<*, *>).first as Event<*>
                if (event.contentIfNotHandled == true) {
                    // The snack bar appears only when a user-selected offer exists, and it falls
                    // back to the not-applicable string when failureReason is null.
                    if (InternalConfig.userSelectedOfferInfo != null) {
                        ViewUtils.showSnackBar(
                            InternalConfig.selectedOfferInfo?.failureReason
                                ?: fragment.requireContext()
                                    .getString(R.string.payu_offer_not_applicable_on_this), R.drawable.verification,
                            fragment.requireActivity(), R.color.payu_color_FCE9E9
                        )
                    }
                }
            }
            8 -> {
                val isTitle = t as Boolean
                if(isTitle){
                    fragment.primaryText?.visibility = View.VISIBLE
                    // The configured primary colour is used if present, with the resource colour
                    // as the fallback.
                    ViewUtils.updateTextColor(fragment.requireContext(),fragment.primaryText,SdkUiInitializer.apiLayer?.config?.primaryColor,R.color.one_payu_colorPrimary)
                }else fragment.primaryText?.visibility = View.GONE }
            9 -> {
                // True hides both subtitle and primary text, and false shows both, overriding
                // whatever case 8 set for primaryText.
                fragment.subtitleText?.visibility = if((t as Boolean)) View.GONE else View.VISIBLE
                fragment.primaryText?.visibility = if (t as Boolean) View.GONE else View.VISIBLE }
            10 -> {
                val isVisibleCards = t as Boolean
                // Expanded mode shows allCards with delete icons; collapsed mode shows
                // limitedCards without them.
                if (isVisibleCards) {
                    fragment.savedCardsAdapter?.setSavedCardsList(
                        fragment.cardsViewModel?.allCards
                    )
                    fragment.savedCardsAdapter?.setShowDeleteIcon(true)
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                } else {
                    fragment.savedCardsAdapter?.setSavedCardsList(
                        fragment.cardsViewModel?.limitedCards
                    )
                    fragment.savedCardsAdapter?.setShowDeleteIcon(false)
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                }
            }
            11 -> {
                if (fragment.paymentViewModel != null && fragment.context != null) {
                    fragment.savedCardsAdapter?.setSavedCardsList(t as ArrayList<PaymentOption>?)
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                }

            }
            12 -> {
                val hideOtherCards = t as Boolean
                // showSavedOption takes precedence, so hideOtherCards is ignored whenever it is
                // set.
                if (fragment.showSavedOption) {
                    fragment.paymentViewModel?.loadingState
                        ?.setValue(true)
                    fragment.paymentViewModel?.loadingState
                        ?.setValue(true)

                } else if (hideOtherCards) {
                    fragment.paymentViewModel?.loadingState
                        ?.setValue(true)
                    // The replacement AddCardFragment carries initiatedFrom in its arguments and
                    // is not added to the back stack.
                    fragment.paymentViewModel?.replaceFragment
                        ?.setValue(
                            FragmentModel().apply {
                                this.fragment =
                                    AddCardFragment().apply {
                                        arguments =
                                            Bundle().apply {
                                                putSerializable(
                                                    "initiated_from",
                                                    this@LiveDataObserver.fragment.initiatedFrom
                                                )
                                            }
                                    }
                                addToBackStack = false
                                tag = "ReplacedFragment"
                            }
                        )
                }
            }
            13 ->{
                val str1 = t as String?
                if(str1!=null && str1.isNotEmpty() && !fragment.hideTitle) {fragment.errorContainer?.visibility = View.VISIBLE
                    fragment.errorText?.text = str1}

            }
            14 ->{
                val dismiss = t as Boolean

                if(dismiss) fragment.bottomSheet?.dismiss()
            }

            15 -> {
                val staus = t as Boolean
                // A true value shows the dialog for the current context, which may be null if the
                // fragment is detached; false hides it.
                if (staus) ViewUtils.showProgressDialog(fragment.context)
                else {
                    ViewUtils.hideProgressDialog()
                }
            }
            16 -> {
                if(t as Boolean) {
                    // The height must be copied before it is applied here and before
                    // updateSavedCardHeight at the end of this branch, which both read
                    // fragment.savedCardHeight.
                    fragment.savedCardHeight = fragment.cardsViewModel?.cardHeight
                    // Without an add-card row, meaning saved-option mode or a hidden title, the
                    // plain height setter is used.
                    if (fragment.showSavedOption || fragment.hideTitle)
                        ViewUtils.setSavedCardHeight(fragment.savedCardHeight)
                    else
                        ViewUtils.setSavedCardHeightWithAddCard(fragment.savedCardHeight)
                    // Removing the listener installed by case 20 stops further layouts from
                    // overwriting cardHeight.
                    fragment.cardsListView?.viewTreeObserver?.removeOnGlobalLayoutListener(fragment.layoutListener)

                   fragment.cardsViewModel?.let { model->
                        val context = model.context
                        val customTitleLiveData = model.titleLiveData
                        val showSavedOption = fragment.showSavedOption
                        val initiatedFrom = fragment.initiatedFrom
                        if (showSavedOption)
                            customTitleLiveData.value = context.getString(R.string.payu_saved_option)
                        else customTitleLiveData.value = context.getString(R.string.payu_saved_card)
                        // Any initiatedFrom other than the literal maps to CARD, so the custom
                        // note is looked up for that payment type.
                        val paymentType =
                            if(initiatedFrom!="Sodexo") PaymentType.CARD else PaymentType.SODEXO
                        val customeNoteDetails = model.customNoteLiveData
                        customeNoteDetails.value = Utils.getCustomeNoteDetails(
                            paymentType,
                            SdkUiInitializer.apiLayer?.config?.customNoteDetails
                        )
                        model.updateSavedCardHeight(fragment.savedCardHeight,fragment.initiatedFrom)
                    }
                }
                }
            17 ->{
                val hideFooter = t as Boolean
                // When showSavedOption and hideTitle are both set, the footer is left untouched.
                if (!(fragment.showSavedOption && fragment.hideTitle)){
                    if (hideFooter){
                        fragment.footerView?.visibility = View.GONE
                    }else{ fragment.footerView?.visibility = View.VISIBLE }}}
            18 -> {
                // An event with null content, or one already handled, counts as false and hides
                // the dialog.
                val showProgress = (t as Event<Boolean?>).contentIfNotHandled == true
                if (showProgress) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
            19 -> {
                val errorResponse = t as ErrorResponse
                ViewUtils.showSnackBar(
                    errorResponse.errorMessage,
                    R.drawable.payu_cards,
                    fragment.activity
                )
            }
            20 -> {
                val isVisible = t as Boolean
                if (isVisible) {
                        // The listener measures the list's height and is kept in
                        // fragment.layoutListener, so case 16 removes it once the height is taken.
                        fragment.layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                            fragment.cardsViewModel?.cardHeight = fragment.cardsListView?.height
                        }
                        fragment.cardsListView?.viewTreeObserver?.addOnGlobalLayoutListener(fragment.layoutListener)
                    }}
            21 -> {
                fragment.subtitleText?.text = t as String?}
            else -> {
                // This fallback also catches any unexpected caseIndex, which must then emit
                // Booleans.
                val isInProgress = t as Boolean
                if (isInProgress) {
                    fragment.progressView?.visibility = View.VISIBLE
                } else {
                    fragment.progressView?.visibility = View.GONE
                }
            }
        }
    }
}
