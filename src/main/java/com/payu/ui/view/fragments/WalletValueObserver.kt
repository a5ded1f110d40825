/*
 * Routes LiveData emissions for the wallet screen onto WalletFragment's views, with one observer
 * instance for each watched value. The constructor's caseId picks one branch of onChanged. That
 * one class therefore drives the pay button, the verify-number link and its progress bar, the
 * verified icon, the phone field's text and stroke, and the global vault strip. Views are read
 * from the fragment on each call rather than cached, so the observer sees the fragment's current
 * views. Branches that call requireContext or requireActivity throw if the fragment is not
 * attached when the value changes.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.lifecycle.Observer
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.ViewIds
import com.payu.ui.model.utils.ViewUtils

/**
 * Holds the fragment to update and a case id that stays fixed for the observer's lifetime. Each
 * case expects a different value type, so the observer must be registered on a LiveData whose
 * values match its case.
 */
internal class WalletValueObserver(
    val fragment: WalletFragment,
    @param:WalletValueCases val caseId: Int
) : Observer<Any?> {
    /**
     * The annotation is kept only in source, so it gives a lint check on caseId but no runtime
     * check. An id outside 0..7 is not rejected and ends up in the else branch of onChanged.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        WalletValueCases.button_state,
        WalletValueCases.verify_button_state,
        WalletValueCases.gv_timer,
        WalletValueCases.filled_contact,
        WalletValueCases.verify_progress_state,
        WalletValueCases.verified_state,
        WalletValueCases.verify_number_state,
        WalletValueCases.phone_layout_state
    )
    /**
     * The annotation class is private, so code outside this class cannot name these constants and
     * must pass the raw numbers.
     */
    private annotation class WalletValueCases {
        companion object {
            const val button_state: Int = 0
            const val verify_button_state: Int = 1
            const val gv_timer: Int = 2
            const val filled_contact: Int = 3
            const val verify_progress_state: Int = 4
            const val verified_state: Int = 5
            const val verify_number_state: Int = 6
            const val phone_layout_state: Int = 7
        }
    }

    /**
     * Dispatches on caseId and casts value to that case's type. A null or mismatched value throws
     * in every Boolean case and in the Int path of phone_layout_state.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            WalletValueCases.button_state -> {
                val isExpressCheckout = value as Boolean
                // True enables the pay button. False disables it and also hides the offer-applied
                // view, which the true path leaves unchanged.
                if (isExpressCheckout) {
                    ViewUtils.enableView(fragment.payButton)
                } else {
                    ViewUtils.disableView(fragment.payButton)
                    fragment.offerAppliedView?.setVisibility(View.GONE)
                }
            }

            WalletValueCases.verify_button_state -> {
                val verifyNumberEnabled = value as Boolean
                if (verifyNumberEnabled) {
                    fragment.verifyNumberText?.setEnabled(true)

                    // The configured primary color is null when the api layer or its config is
                    // absent. It is passed on together with one_payu_colorPrimary.
                    val updatedColor = SdkUiInitializer.apiLayer?.config?.primaryColor

                    ViewUtils.updateTextColor(
                        fragment.requireContext(),
                        fragment.verifyNumberText,
                        updatedColor,
                        ColorResources.one_payu_colorPrimary
                    )
                } else {
                    // Disabling sets a fixed color resource instead of the configured primary
                    // color.
                    fragment.verifyNumberText?.setEnabled(false)
                    fragment.verifyNumberText?.setTextColor(
                        fragment.requireContext().getColor(ColorResources.payu_color_8f9dbd)
                    )
                }
            }

            WalletValueCases.gv_timer -> {
                val timerVal = value as String?
                val globalVaultParentLayout =
                    fragment.globalVaultLayout?.findViewById<View>(ViewIds.tvTimer) as TextView?

                val globalVaultPhoneNumberLayout =
                    fragment.globalVaultLayout?.findViewById<View>(ViewIds.tvGlobalVaultPhoneNumber) as TextView?

                val globalVaultSettingIcon =
                    fragment.globalVaultLayout?.findViewById<View>(ViewIds.ivGvSettings) as ImageView?

                globalVaultParentLayout?.setText(timerVal)

                // The phone number is re-read from the shared view model on every timer emission.
                // Because of this, the phone text and settings icon follow it even though only the
                // timer value is observed.
                val phoneNumber = fragment.sharedViewModel?.getGlobalVaultPhoneNumber()

                globalVaultPhoneNumberLayout?.setText(phoneNumber)

                if (!phoneNumber.isNullOrEmpty()) {
                    globalVaultPhoneNumberLayout?.setVisibility(View.VISIBLE)
                    globalVaultSettingIcon?.setVisibility(View.VISIBLE)
                } else {
                    globalVaultPhoneNumberLayout?.setVisibility(View.GONE)
                    globalVaultSettingIcon?.setVisibility(View.GONE)
                }

                // The vault layout stays visible if either value is non-empty. For example, a null
                // timer with a stored number keeps it shown with the number and icon. A timer text
                // with no number keeps it shown with the number and icon gone. Only both null or
                // empty hides it.
                if (!timerVal.isNullOrEmpty()) {
                    fragment.globalVaultLayout?.setVisibility(View.VISIBLE)
                } else if (!phoneNumber.isNullOrEmpty()) {
                    fragment.globalVaultLayout?.setVisibility(View.VISIBLE)
                } else {
                    fragment.globalVaultLayout?.setVisibility(View.GONE)
                }
            }

            WalletValueCases.filled_contact -> {
                // A null contact is passed straight to setText, which leaves the field empty.
                val savedContact = value as String?
                fragment.phoneEditText?.setText(savedContact)
            }

            WalletValueCases.verify_progress_state -> {
                val verifyProgressState = value as Boolean
                if (verifyProgressState) {
                    fragment.verifyProgressBar?.setVisibility(View.VISIBLE)

                    val updatedColor = SdkUiInitializer.apiLayer?.config?.primaryColor

                    // Tinting is skipped when no primary color is configured, so the bar keeps its
                    // current tint.
                    if (!updatedColor.isNullOrEmpty()) {
                        ViewUtils.changeProgressBarColor(fragment.verifyProgressBar, updatedColor)
                    }

                } else {
                    fragment.verifyProgressBar?.setVisibility(View.GONE)
                }
            }

            WalletValueCases.verified_state -> {
                val verifiedState = value as Boolean
                fragment.verifiedIcon?.setVisibility(if (verifiedState) View.VISIBLE else View.GONE)
            }

            WalletValueCases.verify_number_state -> {
                val verifyNumberState = value as Boolean
                fragment.verifyNumberText?.setVisibility(
                    if (verifyNumberState) View.VISIBLE else View.GONE
                )
            }

            WalletValueCases.phone_layout_state -> {
                // A String value only selects the configured primary color; its content is not
                // used. Any other value must be a non-null Int color resource applied through the
                // three-argument overload, otherwise the cast throws.
                if (value is String) {
                    val updatedColor = SdkUiInitializer.apiLayer?.config?.primaryColor

                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.phoneNumberLayout,
                        updatedColor,
                        ColorResources.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.phoneNumberLayout,
                        value as Int
                    )
                }
            }

            else -> {
                // Reached for any caseId not in 0..7. True asks the fragment for a phone hint;
                // false does nothing.
                val shouldRequestPhoneHint = value as Boolean
                if (shouldRequestPhoneHint) {
                    fragment.requestPhoneHint()
                }
            }
        }
    }
}
