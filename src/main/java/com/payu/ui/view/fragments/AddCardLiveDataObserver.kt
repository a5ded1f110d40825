/*
 * Mirrors LiveData values from AddCardFragment into that fragment's views, so it must be observed
 * while the fragment is attached. requireContext throws otherwise. Each instance handles one
 * branch, chosen by its constructor selector, and casts the untyped value to the type that branch
 * expects. On each timer emission, the timer branch also re-reads the phone number from the shared
 * view model.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.ViewIds
import com.payu.ui.model.utils.ViewUtils

/**
 * Shared observer for several of the fragment's LiveData values; [selector] picks which value is handled:
 * 0 = timer text, 1 = expiry field focus, 2 = cvv field focus, otherwise pay button enabled state.
 */
class AddCardLiveDataObserver(
    private val fragment: AddCardFragment,
    private val selector: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> {
                // The cast allows null, so a null or empty time still clears the timer text.
                val time = value as String?
                val timer = fragment.globalVaultPhoneView?.findViewById<TextView>(ViewIds.tvTimer)
                val phoneText = fragment.globalVaultPhoneView?.findViewById<TextView>(ViewIds.tvGlobalVaultPhoneNumber)
                val settings = fragment.globalVaultPhoneView?.findViewById<ImageView>(ViewIds.ivGvSettings)

                timer?.text = time
                val phoneNumber = fragment.sharedViewModel?.getGlobalVaultPhoneNumber()
                phoneText?.text = phoneNumber

                // The number label and the settings icon are shown or hidden together, and both
                // hide when either the view model or the number is missing.
                if (phoneNumber.isNullOrEmpty()) {
                    phoneText?.visibility = View.GONE
                    settings?.visibility = View.GONE
                } else {
                    phoneText?.visibility = View.VISIBLE
                    settings?.visibility = View.VISIBLE
                }

                // The panel stays visible if either the countdown or the number has content. For
                // example, an empty time with a number set leaves it visible, while both empty
                // hides it.
                if (!time.isNullOrEmpty()) {
                    fragment.globalVaultPhoneView?.visibility = View.VISIBLE
                } else if (!phoneNumber.isNullOrEmpty()) {
                    fragment.globalVaultPhoneView?.visibility = View.VISIBLE
                } else {
                    fragment.globalVaultPhoneView?.visibility = View.GONE
                }
            }
            1 -> {
                // A non-null cast, so a null emission throws here.
                val bool = value as Boolean
                if (bool) {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.expiryLayout, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorResources.one_payu_colorPrimary)
                    fragment.expiryErrorText?.visibility = View.GONE
                } else {
                    // Losing focus restores the default stroke but leaves the error text as it
                    // was.
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.expiryLayout)
                }
            }
            2 -> {
                val bool = value as Boolean
                if (bool) {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cvvLayout, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorResources.one_payu_colorPrimary)
                    fragment.cvvErrorText?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cvvLayout)
                }
            }
            else -> {
                // Any selector other than 0, 1 or 2 reaches this branch.
                val bool = value as Boolean
                if (bool) ViewUtils.enableView(fragment.payButton)
                else ViewUtils.disableView(fragment.payButton)
            }
        }
    }
}
