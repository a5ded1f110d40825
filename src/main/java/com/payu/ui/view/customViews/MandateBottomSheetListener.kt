/*
 * Fills a mandate confirmation bottom sheet and forwards its clicks. When the sheet inflates its
 * layout, getInflatedView looks up four views. It then shows the payment amount with the figure in
 * bold, the validity period built from the SI start and end dates, and a terms and privacy line
 * with two coloured phrases. The proceed button hides the sheet and then calls
 * primaryClickListener, while a tap on the privacy text calls secondaryClickListener. Both
 * listeners are read only at click time, so callers may assign them after inflation.
 */
package com.payu.ui.view.customViews

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class MandateBottomSheetListener: RoundedCornerBottomSheet.OnBottomSheetListener{
    /**
     * These four views are bound only in getInflatedView, and reading any of them before that call
     * throws.
     */
    lateinit var amountView: TextView
    lateinit var validityView: TextView
    lateinit var privacyPolicyView: TextView
    lateinit var proceedButton: Button

    var primaryClickListener : View.OnClickListener? = null
    var secondaryClickListener : View.OnClickListener? = null

    override fun getInflatedView(inflatedView: View, bottomSheet: RoundedCornerBottomSheet) {
        amountView = inflatedView.findViewById(R.id.tvMandateAmountValue)
        validityView = inflatedView.findViewById(R.id.tvValidityValue)
        proceedButton = inflatedView.findViewById(R.id.btnProceed)
        privacyPolicyView = inflatedView.findViewById(R.id.tvPrivacyPolicy)
        inflatedView.context.run {
            // A missing or non-numeric amount falls back to 0.0, so the sheet shows a zero amount
            // instead of failing.
            val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
            val formattedAmount = Utils.getFormattedAmount(amount, this)
            val upToText = SpannableStringBuilder()
                .append(getString(R.string.payu_upto))
                .append(" ")

            val boldText = formattedAmount

            // The start index is taken before the amount is appended, so the bold span covers only
            // the amount. With a 5-character prefix and a 6-character amount, it runs from 5 to
            // 11.
            val boldSpanStartIndex = upToText.length
            upToText.append(boldText)
            upToText.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                boldSpanStartIndex,
                upToText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            amountView.text = upToText

            // Both dates are converted from yyyy-MM-dd input to dd MMM yyyy display before they
            // fill the validity string.
            val start = Utils.formatDate(SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.paymentStartDate, "yyyy-MM-dd", "dd MMM yyyy")
            val end = Utils.formatDate(SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.paymentEndDate, "yyyy-MM-dd", "dd MMM yyyy")
            val validity = getString(R.string.payu_otm_validity_value, start, end)
            validityView.text = validity

            val termsPrivacy = SpannableStringBuilder()
                .append(getString(R.string.payu_proceeding_agree))
                .append(" ")

            val termsText = getString(R.string.payu_terms)

            // Each colour span starts at the text length taken just before its phrase is appended.
            // This colours only the terms and privacy phrases, not the words that join them.
            val termsSpanStart = termsPrivacy.length
            termsPrivacy.append(termsText)
            val termsColor = resources.getColor(R.color.payu_color_282828)
            termsPrivacy.setSpan(
                ForegroundColorSpan(termsColor),
                termsSpanStart,
                termsPrivacy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            termsPrivacy.append(" ").append(getString(R.string.payu_and)).append(" ")

            val privacyTxt = getString(R.string.payu_privacy_policy)
            val privacySpanStart = termsPrivacy.length
            termsPrivacy.append(privacyTxt)
            val privacyColor = resources.getColor(R.color.payu_color_282828)
            termsPrivacy.setSpan(
                ForegroundColorSpan(privacyColor),
                privacySpanStart,
                termsPrivacy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            privacyPolicyView.text = termsPrivacy

            // The whole text is a single click target, so a tap on terms and a tap on privacy
            // reach the same listener.
            privacyPolicyView.setOnClickListener {
                secondaryClickListener?.onClick(it)
            }
            proceedButton.setOnClickListener{
                // The sheet is hidden before the caller's listener runs.
                bottomSheet.hideBottomSheet()
                primaryClickListener?.onClick(it)

            }

        }
    }

    /**
     * Close, attach and detach need no handling in this listener.
     */
    override fun handleBottomSheetClose() {
    }

    override fun bottomSheetAttach() {
    }

    override fun bottomSheetDetach() {
    }
}
