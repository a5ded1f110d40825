/*
 * Routes observed values to a checkout fragment's views, with caseIndex fixing which single
 * handler an instance runs. onChanged casts the untyped value to the type its case expects, so the
 * emitting source and the index must agree or the cast throws. Most cases set visibility or text
 * on views of the fragment. Stroke-colour cases treat a String as a request for the configured
 * primary colour and an Int as a literal colour. The bottom-sheet cases store the sheet on the
 * fragment so that a later true in case 10 can dismiss it.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringResources
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event

/**
 * The fragment reference is held for the observer's lifetime, and every branch reads views through
 * it at the moment a value arrives, not at construction.
 */
class FragmentObserver(val fragment: CheckoutFragment, val caseIndex: Int) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast admits null, and the possibly null imageView is passed straight to
                // ImageViewUtils.setImage.
                ImageViewUtils.setImage(fragment.imageView, t as ImageDetails?)
            }
            1 -> {
                fragment.titleView?.text = t as String?
            }
            2 -> {
                // shows or hides the soft keyboard
                val showKeyboard = t as Boolean
                if (showKeyboard) {
                    // The keyboard is shown on whichever view holds focus in the activity, falling
                    // back to the fragment's root view when nothing is focused.
                    ViewUtils.showSoftKeyboard(fragment.requireActivity().currentFocus ?: fragment.requireView())
                } else {
                    ViewUtils.hideSoftKeyboard(fragment.requireActivity())
                }
            }
            3 -> {
                // A non-null Boolean is required here; a null value fails the cast rather than
                // hiding the group.
                val showGroup = t as Boolean
                if (showGroup) {
                    fragment.groupView?.visibility = View.VISIBLE
                } else {
                    fragment.groupView?.visibility = View.GONE
                }
            }
            4 -> {
                // Only the content returned by contentIfNotHandled is tested, and only true shows
                // the title, so a false or null content leaves the title as it is.
                val isChanged = (t as Event<*>).contentIfNotHandled as Boolean?
                if (isChanged == true) {
                    CheckoutFragment.showTitle(fragment.titleView)
                }
            }
            5 -> {
                val showOffer = t as Boolean?
                if (showOffer == true) {
                    fragment.offerView?.visibility = View.VISIBLE

                    // Offers are counted by distinct offerKey, not by map entries. For example,
                    // three entries with keys A, A and B, or with one null key, count as 2.
                    val offerKeySet = mutableSetOf<String>()

                    InternalConfig.selectedOfferInfo?.offerMap?.let { offerMap ->
                        for (offerInfo in offerMap.values) {
                            offerInfo.offerKey?.let { offerKey ->
                                offerKeySet.add(offerKey)
                            }
                        }
                    }

                    val numberOfSuccessfulOffers = offerKeySet.size

                    // With two or more distinct keys, a single summary line carries the count and
                    // the description view is hidden.
                    if (numberOfSuccessfulOffers > 1) {
                        fragment.offerTitleView?.text = fragment.requireContext().getString(
                            StringResources.payu_offer_applied_text,
                            numberOfSuccessfulOffers.toString()
                        )
                        fragment.offerDescriptionView?.visibility = View.GONE
                    } else if (numberOfSuccessfulOffers == 1) {
                        // Reaching this branch means the map has at least one entry, so first()
                        // cannot fail; the first entry's title and description are used even when
                        // several entries share that one key.
                        val offerKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.first()

                        fragment.offerTitleView?.text =
                            InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.title

                        fragment.offerDescriptionView?.visibility = View.VISIBLE

                        fragment.offerDescriptionView?.text =
                            InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.description
                    } else {
                        // Zero distinct keys covers a null config, a null or empty map, or entries
                        // whose offerKey is all null.
                        fragment.offerView?.visibility = View.GONE
                    }

                    // SKU view visibility is set from isSkuOffer on its own, so it can be shown
                    // even when the branch above has just hidden offerView.
                    val shouldShowSkuDetailsExpandableView =
                        InternalConfig.selectedOfferInfo?.isSkuOffer ?: false

                    if (shouldShowSkuDetailsExpandableView) {
                        fragment.skuOfferView?.visibility = View.VISIBLE
                    } else {
                        fragment.skuOfferView?.visibility = View.GONE
                    }
                } else {
                    fragment.offerView?.visibility = View.GONE
                }
            }
            6 -> {
                // Any String, whatever its text, selects the configured primary colour with
                // ColorResources.one_payu_colorPrimary as fallback; any other value must be an Int
                // colour or the cast throws.
                if (t is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.cardStrokeView,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        ColorResources.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.cardStrokeView,
                        t as Int
                    )
                }
            }
            7 -> {
                val mode = t as Int
                // Checking activity for null first keeps requireActivity from throwing when the
                // fragment is detached; a finishing or destroyed activity also skips showing the
                // sheet.
                if (fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    // The new sheet replaces the stored reference, so only the most recently shown
                    // sheet is reachable by case 10. The fragment is set as its listener after it
                    // is shown.
                    fragment.bottomSheet = RoundedCornerBottomSheet.newInstance(mode)
                    fragment.bottomSheet?.show(fragment.requireActivity().supportFragmentManager, "VerificationMode_Bottom_Sheet_Tag")
                    fragment.bottomSheet?.setListener(fragment)
                }
            }
            8 -> {
                val accountType = t as Int
                if (fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    // Same flow as case 7, but under a different fragment-manager tag and with an
                    // account-type value passed to newInstance.
                    fragment.bottomSheet = RoundedCornerBottomSheet.newInstance(accountType)
                    fragment.bottomSheet?.show(fragment.requireActivity().supportFragmentManager, "AccountType_Bottom_Sheet_Tag")
                    fragment.bottomSheet?.setListener(fragment)
                }
            }
            9 -> {
                val enabledPayView = t as Boolean
                if (enabledPayView) {
                    ViewUtils.enableView(fragment.payButtonView)
                } else {
                    ViewUtils.disableView(fragment.payButtonView)
                }
            }
            10 -> {
                val accountType = t as Boolean
                // Only true dismisses the stored sheet; false does nothing, and a null bottomSheet
                // is skipped.
                if(accountType) {
                    fragment.bottomSheet?.dismiss()
                }
            }
            11 -> {
                // While the fragment is locked, UPI stroke updates are dropped entirely, not
                // deferred.
                if (fragment.isLocked) return
                if (t is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.upiStrokeView,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        ColorResources.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.upiStrokeView,
                        t as Int
                    )
                }
            }
            12 -> {
                val showLoaderView = t as Boolean
                if (showLoaderView) {
                    // The loader and the overlay in case 13 are driven by separate observers, so
                    // each can be toggled independently.
                    fragment.loaderView?.visibility = View.VISIBLE
                } else {
                    fragment.loaderView?.visibility = View.GONE
                }
            }
            13 -> {
                val showLoaderView = t as Boolean
                if (showLoaderView) {
                    fragment.overlayView?.visibility = View.VISIBLE
                } else {
                    fragment.overlayView?.visibility = View.GONE
                }
            }
            14 -> {
                if (t is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.netBankingStrokeView,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        ColorResources.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.netBankingStrokeView,
                        t as Int
                    )
                }
            }
            15 -> {
                if (t is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.walletStrokeView,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        ColorResources.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.walletStrokeView, t as Int)
                }
            }
            16 -> {
                if (t is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.emiStrokeView,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        ColorResources.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.emiStrokeView,
                        t as Int
                    )
                }
            }
            17 -> {
                val showProgressView = t as Boolean
                if (showProgressView) {
                    fragment.progressView?.visibility = View.VISIBLE
                    val primaryColor =
                        SdkUiInitializer.apiLayer?.config?.primaryColor
                    // The progress bar is recoloured only when a non-empty primary colour is
                    // configured; otherwise it keeps its default tint.
                    if (!primaryColor.isNullOrEmpty()) {
                        ViewUtils.changeProgressBarColor(
                            fragment.progressView,
                            SdkUiInitializer.apiLayer?.config?.primaryColor
                        )
                    }
                } else {
                    fragment.progressView?.visibility = View.GONE
                }
            }
            18 -> {
                val isChanged = (t as Event<*>).contentIfNotHandled as Boolean?
                if (isChanged != null) {
                    fragment.bannerView?.visibility =  if (isChanged) View.VISIBLE else View.GONE

                }
            }
            19 -> {
                val value = t as String?
                if (value != null) {
                    fragment.errorText?.text = value
                    fragment.errorText?.setTextColor(
                        fragment.requireContext().getColor(
                            ColorResources.payu_color_de350b
                        )
                    )
                    fragment.errorText?.visibility = View.VISIBLE
                } else {
                    fragment.errorText?.visibility = View.GONE
                }

            }
            20 -> {
                // Unlike case 19, this always makes the error text visible, even for a null value,
                // and colours it with the primary colour or the ColorResources.payu_color_0065ff
                // fallback.
                fragment.errorText?.text = t as String?

                ViewUtils.updateTextColor(
                    fragment.requireContext(),
                    fragment.errorText,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    ColorResources.payu_color_0065ff
                )
                fragment.errorText?.visibility = View.VISIBLE
            }
            21 -> fragment.headerTextView?.text = t as String?

            else -> {
                // Any index not matched above lands here. A null or empty value leaves the message
                // container as it was, because this branch only ever makes it visible.
                val value = t as String?
                if (!value.isNullOrEmpty()) {
                    fragment.messageContainer?.visibility = View.VISIBLE
                    fragment.messageView?.text = value
                }
            }
        }
    }
}
