/*
 * Applies each value emitted to this observer to an AddCardFragment, with the constructor's index
 * fixing, once per instance, which branch of onChanged handles every emission. Each branch casts
 * the value to the type it expects and then changes visibility, text, colors, filters or focus, or
 * writes through to the fragment's cardViewModel card option and sharedViewModel. Branches share
 * fragment state: branch 4 stores cardAdditionalCharge and branch 13 stores the discount and GST,
 * which branch 27 reads back to rebuild view params. Branch 7 creates the bottom sheet that branch
 * 8 dismisses. Offer figures come from the global InternalConfig.selectedOfferInfo and the amount
 * in SdkUiInitializer.apiLayer's payment params.
 */
package com.payu.ui.view.fragments

import android.text.InputFilter
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardScheme
import com.payu.base.models.CardType
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.updateOfferData
import com.payu.ui.viewmodel.updateViewParams

// Routes observed values to the fragment's views; index selects which handler runs
class ViewStateObserver(val fragment: AddCardFragment, val index: Int) : Observer<Any?> {
    /**
     * A cast to a non-null type throws if the value is null or of another type, so each index must
     * only be fed the type its branch expects.
     */
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                // Only true clears the expiry text; false leaves what the user typed.
                val value = value as Boolean
                if (value) {
                    fragment.expiryEditText?.text?.clear()
                }
            }

            1 -> {
                // The Int is used as a color resource id; a null value throws at the !! before any
                // color is set.
                val isValid = value as Int?
                fragment.offerText?.setTextColor(fragment.requireContext().getColor(isValid!!))
            }

            2 -> {
                val isVisible = value as Boolean
                // The listener returned by attachViewTreeListener is kept in
                // fragment.layoutListener so that the false case detaches that same instance.
                if (isVisible) {
                    // Handle view tree observer
                    fragment.layoutListener = ViewUtils.attachViewTreeListener(
                        fragment.addCardLayout,
                        fragment.transparentView
                    )
                    fragment.transparentView?.visibility = View.VISIBLE
                    // Returning true consumes every touch, so the scroll view cannot scroll while
                    // the transparent overlay is shown.
                    fragment.scrollView?.setOnTouchListener { _, _ -> true }
                } else {
                    ViewUtils.removeViewTreeListener(fragment.layoutListener, fragment.addCardLayout)
                    fragment.transparentView?.visibility = View.GONE
                    // Clearing the touch listener gives scrolling back once the overlay is gone.
                    fragment.scrollView?.setOnTouchListener(null)
                }
            }

            3 -> {
                // A null tooltip returns without showing anything; otherwise the text tooltip is
                // anchored on the expiry icon with no explicit gravity.
                val toolTip = value as ToolTipModel? ?: return
                ViewUtils.showTextToolTip(
                    requireActivity = fragment.requireActivity(),
                    v = fragment.expiryTooltipIcon,
                    toolTipGravity = null,
                    toolTipModel = toolTip
                )
            }

            4 -> {
                // Stored only. Branches 13 and 27 read it when they rebuild view params, so a
                // charge that arrives after them shows up at the next rebuild.
                fragment.cardAdditionalCharge = value as Double?
            }

            5 -> {
                // Same as branch 3, but an image tooltip anchored on the CVV icon.
                val toolTip = value as ToolTipModel? ?: return
                ViewUtils.showImageToolTip(
                    requireActivity = fragment.requireActivity(),
                    v = fragment.cvvTooltipIcon,
                    tooltipGravity = null,
                    toolTip
                )
            }

            6 -> {
                // The string, or null to clear it, becomes the card number label's text.
                val cardBankName = value as String?
                fragment.cardNumberLabel?.text = cardBankName
            }

            7 -> {
                // A cast of null or a non-Int throws here, before the attachment check runs.
                val noOfIntervals = value as Int
                // Ensure fragment is attached before showing dialog
                if (fragment.activity != null && !fragment.requireActivity()
                        .isFinishing && !fragment.requireActivity().isDestroyed
                ) {
                    // Each emission replaces the reference in fragment.bottomSheet, so branch 8
                    // can dismiss only the most recently created sheet.
                    fragment.bottomSheet = RoundedCornerBottomSheet.newInstance(
                        noOfIntervals
                    )
                    // The sheet is shown on the activity's supportFragmentManager. Its listener is
                    // set right after show, with the fragment as the receiver.
                    fragment.bottomSheet?.show(
                        fragment.requireActivity().supportFragmentManager,
                        fragment.bottomSheet?.tag
                    )
                    fragment.bottomSheet?.setListener(fragment)
                }
            }

            8 -> {
                val isParentCollapsed = value as Boolean
                // False does nothing, and a null bottomSheet is skipped.
                if (isParentCollapsed) fragment.bottomSheet?.dismiss()
            }

            9 -> {
                val emiInterest = value as String?
                fragment.selectInstallmentText?.text = emiInterest
            }

            10 -> {
                // Whatever Boolean or null arrives, the installment selection is reset to -1, so
                // no row is selected, and the prompt text is restored.
                val displayPromoError = value as Boolean?
                fragment.emiTenuresAdapter?.setSelectedPosition(-1)
                fragment.selectInstallmentText?.text =
                    fragment.requireContext().getText(R.string.payu_select_installment)
            }

            11 -> {
                // GONE rather than INVISIBLE, so the hidden interest text takes no layout space.
                val shouldShow = value as Boolean
                if (shouldShow) {
                    fragment.emiInterestText?.visibility = View.VISIBLE
                } else {
                    fragment.emiInterestText?.visibility = View.GONE
                }
            }

            12 -> {
                // A null value clears the interest text.
                fragment.emiInterestText?.text = value as String?
            }

            13 -> {
                // The pair holds the discount first and the GST second; the generic cast is
                // unchecked.
                val amountPair = value as Pair<Double?, Double?>?

                fragment.cardDiscountAmount = amountPair?.first
                // Both values are kept on the fragment so branch 27 can reuse them later without a
                // new pair.
                fragment.cardGstValue = amountPair?.second

                var finalAmount: Double? = null
                // A final amount exists only with an instant discount. For example, an amount of
                // 1000.0 and a discount of 150 give 850.0. Without a discount it stays null.
                if (InternalConfig.selectedOfferInfo?.totalInstantDiscount != null) {
                    val total = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                    finalAmount = total?.minus(
                        InternalConfig.selectedOfferInfo?.totalInstantDiscount!!
                    )
                }

                // Both paths dereference amountPair with !!, so a null pair throws. The discounted
                // path passes finalAmount and sets the info pill. The other path leaves
                // finalAmount at the function's default and clears the pill.
                if (InternalConfig.selectedOfferInfo?.totalInstantDiscount != null) {
                    fragment.sharedViewModel?.updateViewParams(
                        finalAmount,
                        fragment.cardAdditionalCharge,
                        amountPair!!.second,
                        amountPair.first,
                        infoPillStatus = true
                    )
                } else {
                    fragment.sharedViewModel?.updateViewParams(
                        cardAdditionalCharge = fragment.cardAdditionalCharge,
                        cardGstValue = amountPair!!.second,
                        cardDiscountAmount = amountPair.first,
                        infoPillStatus = false
                    )
                }
            }

            14 -> {
                val isTenureSelected = value as Boolean
                if (isTenureSelected) {
                    // A selected tenure gets a stroke in the configured primary color, with
                    // R.color.one_payu_colorPrimary passed as well.
                    ViewUtils.updateStrokeColor(
                        context = fragment.requireContext(),
                        view = fragment.emiInstallmentLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )

                    // requireContext throws when no context is attached, so the text colors are
                    // only changed while a context is present.
                    if (fragment.context != null) {
                        fragment.selectInstallmentText?.setTextColor(
                            fragment.requireContext().getColor(R.color.payu_color_0d1b2e)
                        )
                        fragment.totalAmountText?.setTextColor(
                            fragment.requireContext().getColor(R.color.payu_color_0d1b2e)
                        )
                    }
                } else {
                    // Only the stroke is reset here, with no colors passed; the text colors set in
                    // the true branch are left as they are.
                    ViewUtils.updateStrokeColor(
                        context = fragment.requireContext(),
                        view = fragment.emiInstallmentLayout
                    )
                }
            }

            15 -> {
                val hideKeyboard = value as Boolean
                // The activity may be null here and is passed to hideSoftKeyboard as it is.
                if (hideKeyboard) ViewUtils.hideSoftKeyboard(fragment.activity)
            }

            16 -> {
                // The string is stored as cardCategory on the card option's bin info; a null
                // string is ignored.
                val cardHolderName = value as String?
                cardHolderName?.let {
                    // An empty CardBinInfo is created first if none exists, so the category is not
                    // lost when the card option has no bin info yet.
                    if (fragment.cardViewModel?.cardOption?.cardBinInfo == null) {
                        fragment.cardViewModel?.cardOption?.cardBinInfo = CardBinInfo()
                    }
                    fragment.cardViewModel?.cardOption?.cardBinInfo?.cardCategory = it
                }
            }

            17 -> {
                // The type reaches sharedViewModel even when it is null, but only a non-null type
                // is copied into cardBinInfo, so a null keeps the previous bin type there.
                val cardHolderName = value as CardType?
                fragment.sharedViewModel?.cardType = cardHolderName
                cardHolderName?.let {
                    if (fragment.cardViewModel?.cardOption?.cardBinInfo == null) {
                        fragment.cardViewModel?.cardOption?.cardBinInfo = CardBinInfo()
                    }
                    fragment.cardViewModel?.cardOption?.cardBinInfo?.cardType = it
                }
            }

            18 -> {
                val show = value as Boolean
                // True shows the consent text; false removes it from the layout.
                if (show) fragment.consentText?.visibility = View.VISIBLE
                else fragment.consentText?.visibility = View.GONE
            }

            19 -> {
                // The same delayMillis sets the duration of both the fade-in and the fade-out.
                val duration = fragment.delayMillis
                val isEmiSelected = value as Boolean
                if (isEmiSelected) {
                    // The view becomes visible before the fade-in is set, so the animation runs on
                    // a shown view.
                    fragment.nameOnCardLayout?.visibility = View.VISIBLE
                    // Fade in and fade out both use delayMillis as their duration.
                    val fadeInAnimation = AlphaAnimation(0.0f, 1.0f).apply {
                        interpolator = DecelerateInterpolator()
                        this.duration = duration
                    }
                    fragment.nameOnCardLayout?.animation = fadeInAnimation
                } else {
                    val animatedView = fragment.nameOnCardLayout
                    // A fade-out starts only for a visible layout while isConsentChecked is false.
                    // Setting the flag first means repeated false emissions do not start the fade
                    // again. This branch does not change visibility itself; HideAnimationListener
                    // receives the fade's callbacks.
                    if (animatedView != null && animatedView.visibility == View.VISIBLE && !fragment.isConsentChecked) {
                        fragment.isConsentChecked = true
                        val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f).apply {
                            interpolator = AccelerateInterpolator()
                            this.duration = duration
                        }
                        fragment.nameOnCardLayout?.animation = fadeOutAnimation
                        fadeOutAnimation.setAnimationListener(com.payu.ui.view.fragments.HideAnimationListener(fragment))
                    }
                }
            }

            20 -> {
                val show = value as Boolean
                // True shows the progress dialog with a context that may be null; false hides it.
                if (show) ViewUtils.showProgressDialog(fragment.context)
                else ViewUtils.hideProgressDialog()
            }

            21 -> {
                val event = value as Event<*>
                // The dialog is shown only when contentIfNotHandled yields exactly true. False,
                // null or any other result hides it.
                if (event.contentIfNotHandled == true) ViewUtils.showProgressDialog(fragment.context)
                else ViewUtils.hideProgressDialog()
            }

            22 -> {
                val isErrorState = value as Boolean
                // Only true swaps the card number background; false leaves it as it is.
                if (isErrorState) fragment.cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            }

            23 -> {
                val isValid = value as Boolean
                if (isValid) {
                    ViewUtils.hideSoftKeyboard(fragment.activity)
                    // The !! throws if cvvEditText is null. The keyboard is hidden first and then
                    // focus is dropped.
                    fragment.cvvEditText!!.clearFocus()
                }
            }

            24 -> {
                // The new array replaces every existing filter on the CVV field. For example, 3
                // limits input to 3 characters. A null value throws at the !!.
                val maxLength = value as Int?

                fragment.cvvEditText?.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength!!))
            }

            25 -> {
                val hasError = value as Boolean
                // Only an error moves focus to the CVV field; the !! throws if that field is null.
                if (hasError) fragment.cvvEditText!!.requestFocus()
            }

            26 -> {
                val show = value as Boolean
                // The offer layout is shown only when show is true and either no payment option is
                // selected or the offer is validated. For example, show true, an option selected
                // and isValidated false hide it.
                when (show && (!InternalConfig.isPaymentOptionSelected || InternalConfig.selectedOfferInfo?.isValidated == true)) {
                    true -> {
                        fragment.changeOfferLayout?.visibility = View.VISIBLE

                        // Distinct offerKey values are counted across the map entries, so entries
                        // sharing a key count once and null keys are skipped.
                        val uniqueKeys = HashSet<String>()
                        InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach { offer ->
                            offer.offerKey?.let(uniqueKeys::add)
                        }

                        val uniqueKeyCount = uniqueKeys.size
                        when {
                            // With more than one distinct key, the count is formatted into the
                            // title and the single-offer description is hidden.
                            uniqueKeyCount > 1 -> {
                                fragment.offerTitle?.text = fragment.requireContext()
                                    .getString(R.string.payu_offer_applied_text, uniqueKeyCount.toString())
                                fragment.offerDiscountText?.visibility = View.GONE
                            }

                            uniqueKeyCount == 1 -> {
                                // Several entries can share one offerKey and still count as 1. The
                                // first map key's entry then supplies both the title and the
                                // description.
                                val offerKey = InternalConfig.selectedOfferInfo
                                    ?.offerMap
                                    ?.keys
                                    ?.first()

                                fragment.offerTitle?.text =
                                    InternalConfig.selectedOfferInfo?.offerMap?.get(
                                        offerKey
                                    )?.title

                                fragment.offerDiscountText?.visibility = View.VISIBLE
                                fragment.offerDiscountText?.text =
                                    InternalConfig.selectedOfferInfo?.offerMap?.get(
                                        offerKey
                                    )?.description
                            }

                            else -> {
                                // Zero keys, from no map or only null offerKey values, hide the
                                // layout. The SKU check below still runs.
                                fragment.changeOfferLayout?.visibility = View.GONE
                            }
                        }

                        // The SKU view depends only on isSkuOffer, independent of the key count.
                        if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                            fragment.skuOfferView?.visibility = View.VISIBLE
                        } else {
                            fragment.skuOfferView?.visibility = View.GONE
                        }
                    }

                    else -> {
                        fragment.changeOfferLayout?.visibility = View.GONE
                    }
                }
            }

            27 -> {
                // True rebuilds the view params from the values stored by branches 4 and 13 and
                // the same amount-minus-discount arithmetic as branch 13. False only refreshes
                // offer data with the pill status.
                val isOfferExpandClicked = value as Boolean
                if (isOfferExpandClicked) {
                    val finalAmount: Double? =
                        InternalConfig.selectedOfferInfo?.totalInstantDiscount?.let { discount ->
                            SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                                ?.minus(discount.toDouble())
                        }
                    fragment.sharedViewModel?.updateViewParams(
                        finalAmount = finalAmount,
                        cardAdditionalCharge = fragment.cardAdditionalCharge,
                        cardGstValue = fragment.cardGstValue,
                        cardDiscountAmount = fragment.cardDiscountAmount,
                        infoPillStatus = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
                    )
                } else {
                    fragment.sharedViewModel?.updateOfferData(
                        infoPillStatus = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
                    )
                }
            }

            28 -> {
                // The scheme is written only into existing bin info; unlike branches 16 and 17, no
                // CardBinInfo is created here.
                val cardHolderName = value as CardScheme?
                if (cardHolderName != null) {
                    fragment.cardViewModel?.cardOption?.cardBinInfo?.cardScheme = cardHolderName
                    // The icon loads asynchronously and is set on the issuer image; a null
                    // scheme resets the issuer image to the placeholder.
                    SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                        ImageParam(
                            paymentOption = fragment.cardViewModel?.cardOption,
                            isCardNetwork = true,
                            defaultDrawable = R.drawable.payu_cards_placeholder
                        ), ImageGenerationListener(fragment.issuerImage, 0))
                } else {
                    // Without a scheme the issuer image goes back to the placeholder directly,
                    // with no image request.
                    fragment.issuerImage?.setImageResource(R.drawable.payu_cards_placeholder)
                }
            }

            else -> {
                // Every index above 28 lands here and needs a Boolean. True shows the vault card
                // views and hides the card number inputs; false hides the vault views and shows
                // the card number inputs again.
                val isGlobalVaultTxn = value as Boolean
                // The two cases set the same five views to opposite visibilities, so vault and
                // card-number inputs are never shown together.
                if (isGlobalVaultTxn) {
                    fragment.globalVaultCardEditText?.visibility = View.VISIBLE
                    fragment.last4DigitsText?.visibility = View.VISIBLE
                    fragment.globalVaultIssuerImage?.visibility = View.VISIBLE
                    fragment.cardNumberLayout?.visibility = View.GONE
                    fragment.cardNumberEditText?.visibility = View.GONE
                } else {
                    fragment.globalVaultCardEditText?.visibility = View.GONE
                    fragment.last4DigitsText?.visibility = View.GONE
                    fragment.globalVaultIssuerImage?.visibility = View.GONE
                    fragment.cardNumberLayout?.visibility = View.VISIBLE
                    fragment.cardNumberEditText?.visibility = View.VISIBLE
                }
            }
        }
    }
}
