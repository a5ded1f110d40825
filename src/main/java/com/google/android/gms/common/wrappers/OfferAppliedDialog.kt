/*
 * Builds and shows a dialog that summarizes the offer currently applied to a payment. It reads the
 * shared offer state in InternalConfig and the payment amount from SdkUiInitializer. It adds any
 * convenience fee and tax for the chosen payment option to that amount. It then fills the text
 * views for one of four cases, depending on whether cashback and instant discount are each zero or
 * non-zero. If the user's own pick is absent from the applied offer's map, it clears
 * InternalConfig.userSelectedOfferInfo before showing the dialog, which closes itself after 15
 * seconds.
 */
package com.google.android.gms.common.wrappers

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.LogUtils
import com.payu.base.models.PaymentOption
import com.payu.base.models.InternalConfig
import com.payu.ui.SdkUiInitializer
import com.payu.ui.ViewIds
import com.payu.ui.Drawables
import com.payu.ui.Fonts
import com.payu.ui.Layouts
import com.payu.ui.Strings
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

/**
 * Keeps only the Context, and each call to showOfferAppliedDialog inflates a new Dialog with its
 * own views.
 */
class OfferAppliedDialog(val context: Context) {

    /**
     * A null option leaves the payable amount at the raw payment amount and passes a null bank
     * name to the no-discount message.
     */
    fun showOfferAppliedDialog(option: PaymentOption?) {
        val selectedOfferInfo = InternalConfig.selectedOfferInfo
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(Layouts.offer_applied_layout)
        val displayMetrics = context.resources.displayMetrics
        // The dialog width is 95% of the screen width, so 1080 px gives 1026 px; the height is
        // taken unchanged from the window attributes.
        val width = displayMetrics.widthPixels * 0.95
        val params = dialog.window?.attributes
        if (params != null) {
            dialog.window?.setLayout(width.toInt(), params.height)
        }
        dialog.window?.setBackgroundDrawable(ViewUtils.getDrawable(context, Drawables.payu_rounded_corner_white_inset))

        val tvBestOffer = dialog.findViewById<TextView>(ViewIds.tvBestOffer)
        val tvPayableNow = dialog.findViewById<TextView>(ViewIds.tvPayableNow)
        val tvDiscountedAmt = dialog.findViewById<TextView>(ViewIds.tvDiscountedAmt)
        val tvPayableAmount = dialog.findViewById<TextView>(ViewIds.tvPayableAmount)
        val tvOfferDiscountText = dialog.findViewById<TextView>(ViewIds.tvBestOfferDiscount)
        val tvOfferDiscountWithCashback = dialog.findViewById<TextView>(ViewIds.tvBestOfferDiscountWithCashBack)
        val imgCloseIcon = dialog.findViewById<ImageView>(ViewIds.ivCloseIcon)
        val tvtOfferNotApplied = dialog.findViewById<TextView>(ViewIds.tvtOfferNotApplied)

        // Because && binds tighter than ||, the title changes for a SKU offer whose map has
        // exactly one entry, or for any offer that is not auto-applied.
        if ((selectedOfferInfo != null && selectedOfferInfo.isSkuOffer && selectedOfferInfo.offerMap?.size == 1) || selectedOfferInfo != null && !selectedOfferInfo.isAutoApply) {
            tvBestOffer.text = context.getString(Strings.payu_offer_apply)
        }

        val totalAmount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
        var payableAmount: Double? = totalAmount
        if (option != null) {
            val isAdditionalChargePassedByMerchant = Utils.isAdditionalChargePassedByMerchant()
            // Fee combinations take precedence unless the merchant passes the additional charge.
            // The fallback needs a non-zero charge; a missing GST value counts as zero.
            if ((option.feeCombinations != null && !isAdditionalChargePassedByMerchant)) {
                // The pair's first and second values reach computePayableAmount as
                // additionalCharge and gst, so an amount of 1000 with a fee of 20 and tax of 3.6
                // yields 1023.6.
                val totalCFandTax = CFManager.getCFandTaxAmountFromFeeComb(option.feeCombinations)
                payableAmount = computePayableAmount(payableAmount, null, null, null, totalCFandTax?.first, totalCFandTax?.second)
            } else if (option.additionalCharge != null && option.additionalCharge != 0.0) {
                val taxPercentage = option.gstPercentageValue
                // The charge is treated as including tax. For a charge of 118 at 18% with no GST
                // value, the base is 118 / 1.18 = 100 and the tax is 18, so an amount of 1000
                // gives 1118.
                payableAmount = computePayableAmount(payableAmount, option.additionalCharge, option.gstValue ?: 0.0, taxPercentage)
            }
        }
        val payableAmountCal = payableAmount

        val totalCashbackDiscount = selectedOfferInfo?.totalCashbackDiscount ?: 0.0
        // This is the case where cashback and instant discount are both non-zero. The original
        // amount is struck through, and the discounted amount is the payable amount minus the
        // instant discount, such as 1118 - 100 = 1018. A non-zero revised EMI principal is shown
        // instead, as a raw number without the amount string format.
        if (totalCashbackDiscount != 0.0 && (selectedOfferInfo?.totalInstantDiscount ?: 0.0) != 0.0) {
            tvOfferDiscountWithCashback.text = context.getString(Strings.payu_cashback_with_instant_text, Utils.getFormattedAmountValue(selectedOfferInfo?.totalInstantDiscount), Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount))
            tvPayableAmount.text = context.getString(Strings.payu_amount_text, Utils.getFormattedAmountValue(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()))
            tvDiscountedAmt.text = if ((InternalConfig.emiOfferInfo?.revisedPrincipalAmount ?: 0.0) != 0.0) {
                InternalConfig.emiOfferInfo?.revisedPrincipalAmount.toString()
            } else {
                context.getString(Strings.payu_amount_text, Utils.getFormattedAmountValue(payableAmountCal?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)))
            }
            tvPayableAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            tvOfferDiscountWithCashback.visibility = View.VISIBLE
            tvDiscountedAmt.visibility = View.VISIBLE
            tvPayableAmount.visibility = View.VISIBLE
        } else {
            // Reaching this else means at least one discount is zero, so the branches below split
            // into "no discount", "instant only" and "cashback only".
            if ((selectedOfferInfo?.totalCashbackDiscount ?: 0.0) == 0.0) {
                if ((selectedOfferInfo?.totalInstantDiscount ?: 0.0) == 0.0) {
                    if ((selectedOfferInfo?.totalCashbackDiscount ?: 0.0) == 0.0) {
                        // With neither discount, the bank-specific cashback message is shown, and
                        // the amount and discount-text views are hidden.
                        tvPayableNow.text = context.getString(Strings.you_will_get_best_cashback_on, option?.bankName)
                        try {
                            // A font that fails to load is only logged, and the dialog still shows
                            // with the default typeface.
                            tvPayableAmount.typeface = ResourcesCompat.getFont(context, Fonts.roboto_medium)
                        } catch (e: Exception) {
                            LogUtils.logException(e, StringBuilder("Exception "), "OfferAppliedDialog")
                        }
                        tvPayableAmount.visibility = View.GONE
                        tvOfferDiscountText.visibility = View.GONE
                    }
                } else {
                    // This is the instant-discount-only case, which computes the discounted amount
                    // the same way as the combined case.
                    tvOfferDiscountText.visibility = View.VISIBLE
                    tvDiscountedAmt.visibility = View.VISIBLE
                    tvPayableAmount.visibility = View.VISIBLE
                    tvOfferDiscountText.text = context.getString(Strings.payu_offer_discount_text, Utils.getFormattedAmountValue(selectedOfferInfo?.totalInstantDiscount))
                    tvPayableAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    tvPayableAmount.text = context.getString(Strings.payu_amount_text, Utils.getFormattedAmountValue(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()))
                    tvDiscountedAmt.text = if ((InternalConfig.emiOfferInfo?.revisedPrincipalAmount ?: 0.0) != 0.0) {
                        InternalConfig.emiOfferInfo?.revisedPrincipalAmount.toString()
                    } else {
                        context.getString(Strings.payu_amount_text, Utils.getFormattedAmountValue(payableAmountCal?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)))
                    }
                }
            } else {
                // Cashback is non-zero here, and instant discount must be zero, so the cashback
                // total fills both the amount view and the discount text.
                tvPayableNow.text = context.getString(Strings.payu_cashback_received)
                try {
                    tvPayableAmount.typeface = ResourcesCompat.getFont(context, Fonts.roboto_medium)
                } catch (e: Exception) {
                    LogUtils.logException(e, StringBuilder("Exception "), "OfferAppliedDialog")
                }
                tvPayableAmount.visibility = View.VISIBLE
                tvPayableAmount.text = context.getString(Strings.payu_amount_text, Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount))
                tvOfferDiscountText.visibility = View.VISIBLE
                tvOfferDiscountText.text = context.getString(Strings.payu_offer_discount_text, Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount))
            }
        }

        val selectedUserOfferInfo = InternalConfig.userSelectedOfferInfo
        // For SKU offers the map key is the offer key followed directly by the SKU id. Other
        // offers use the offer key alone.
        var offerKey = if (selectedUserOfferInfo != null && selectedUserOfferInfo.isSkuOffer) {
            InternalConfig.userSelectedOfferInfo?.offerKey + InternalConfig.userSelectedOfferInfo?.sku?.skuId
        } else {
            InternalConfig.userSelectedOfferInfo?.offerKey
        }
        if (InternalConfig.userSelectedOfferInfo != null) {
            // If the applied offer's map is null or lacks the user's key, the shared user
            // selection is cleared. Later readers of InternalConfig therefore see null, and the
            // dialog reports that a better offer was found.
            if (selectedOfferInfo?.offerMap?.get(offerKey) == null) {
                InternalConfig.userSelectedOfferInfo = null
                tvtOfferNotApplied.visibility = View.VISIBLE
                tvBestOffer.text = context.getText(Strings.payu_better_offer_found)
            }
        }
        dialog.show()
        imgCloseIcon.setOnClickListener {
            dialog.dismiss()
        }
        // The delayed dismiss is posted on a view of this dialog and closes it 15000 ms after
        // showing, whether or not the user tapped the close icon.
        tvBestOffer.postDelayed({
            dialog.dismiss()
        }, 15000L)
    }

    // Adds the extra charges and their tax to the amount; returns the amount unchanged when there is nothing to add.
    private fun computePayableAmount(
        amount: Double?,
        gstChargeToCustomer: Double? = null,
        gstChargeToCustomerPercentage: Double? = null,
        pgChargeToCustomerPercentage: Double? = null,
        additionalCharge: Double? = null,
        gst: Double? = null
    ): Double? {
        // The function returns early only when the fee-combination pair is incomplete and
        // gstChargeToCustomer is also null or zero.
        if (additionalCharge == null || gst == null) {
            if (gstChargeToCustomer == null || gstChargeToCustomer == 0.0) {
                return amount
            }
        }
        var payableAmount = gstChargeToCustomer.toString()
        var additionalChargesStr = payableAmount
        var additionalChgWithTaxStr = "0.0"

        // With a non-zero percentage, the charge is split into a base and its tax. The base is the
        // charge minus the given GST value when that value is non-zero; otherwise the percentage
        // is removed, so 118 at 18% gives 100. The tax is the charge minus the base.
        if (pgChargeToCustomerPercentage != null && pgChargeToCustomerPercentage != 0.0) {
            val baseCharge = if (gstChargeToCustomerPercentage != null && gstChargeToCustomerPercentage != 0.0) {
                gstChargeToCustomer?.minus(gstChargeToCustomerPercentage)
            } else {
                (gstChargeToCustomer ?: 0.0) / (pgChargeToCustomerPercentage / 100 + 1)
            }
            additionalChargesStr = baseCharge?.toString() ?: "0.0"
            additionalChgWithTaxStr = gstChargeToCustomer?.minus(additionalChargesStr.toDouble()).toString()
        } else {
            // With no percentage, or a zero percentage, the GST value itself becomes the tax part,
            // so a charge of 100 with GST 18 adds 118.
            additionalChgWithTaxStr = gstChargeToCustomerPercentage?.toString() ?: "0.0"
        }

        var taxAmountStr = additionalCharge?.toString() ?: "0.0"
        var taxAmount = gst?.toString() ?: "0.0"

        // When there is no per-customer charge, the fee-combination values become the base and tax
        // parts instead.
        if (gstChargeToCustomer == null || gstChargeToCustomer == 0.0) {
            additionalChargesStr = taxAmountStr
        }
        if (gstChargeToCustomer == null || gstChargeToCustomer == 0.0) {
            additionalChgWithTaxStr = taxAmount
        }
        // This sum of base and tax is only used at the next step if the base string cannot be
        // parsed.
        if (pgChargeToCustomerPercentage == null || pgChargeToCustomerPercentage != 0.0) {
            val price1 = additionalChargesStr.toDoubleOrNull()
            if (price1 != null) {
                val price2 = additionalChgWithTaxStr.toDoubleOrNull()
                payableAmount = (price1 + (price2 ?: 0.0)).toString()
            } else {
                payableAmount = gstChargeToCustomer.toString()
            }
        }

        var grossAmount: Double? = null
        if (amount != null) {
            // The gross amount is the amount plus the base charge plus the tax part, such as 1000
            // + 100 + 18 = 1118.
            val taxAmountPrice = amount + (additionalChargesStr.toDoubleOrNull() ?: payableAmount.toDouble())
            grossAmount = additionalChgWithTaxStr.toDouble().plus(taxAmountPrice)
        }
        if (grossAmount != null) {
            return grossAmount
        }
        // The input amount comes back unchanged only when it was null, since a non-null amount
        // always produces a gross amount.
        return amount
    }
}
