package com.payu.ui.model.managers

import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.viewmodel.PaymentViewModel

/**
 * Keeps the offers and the options shown consistent: which EMI tenures a selected offer applies
 * to, and which banks' offers count once the payer pays a card by EMI.
 */
object OfferFilterManager {

    /** The payment types of the screens opened over the L1 screen, the latest on top. */
    @JvmField
    val paymentStack = java.util.Stack<com.payu.base.models.PaymentType?>()

    /** The offer whose key is the coupon code (case ignored), among the offers PayU already sent. */
    fun findCouponInCache(
        couponCode: String,
        offers: Map<String, com.payu.base.models.OfferInfo>?
    ): com.payu.base.models.OfferInfo? = offers?.values?.firstOrNull { it.offerKey.equals(couponCode.trim(), true) }

    /**
     * The modes the offer applies to (their type is among the types its offers name), each marked
     * as having a valid offer; none when there are no modes.
     */
    fun filterPaymentMode(
        offer: com.payu.base.models.SelectedOfferInfo,
        paymentModes: ArrayList<com.payu.base.models.PaymentMode>?
    ): ArrayList<com.payu.base.models.PaymentMode> {
        // Example: offers naming CARD and EMI, then CARD again, give {CARD, EMI}; no offerMap
        // gives an empty set, so no mode passes.
        val types = offer.offerMap?.values?.flatMap { it.paymentTypes ?: emptyList() }?.toSet() ?: emptySet()
        // The kept modes are the same objects as in paymentModes, so offerValid is set on those;
        // the modes left out are not changed.
        return paymentModes?.filterTo(ArrayList()) { it.type in types }?.onEach { it.offerValid = true } ?: ArrayList()
    }

    /**
     * The tenures of the banks the selected offer is valid for (InternalConfig.offerBankListEmi);
     * all of them when the offer names no banks.
     */
    fun <T : PaymentOption> handleEMITenureOnOfferSelection(list: ArrayList<T>?): ArrayList<T>? {
        // No bank list means no limit: the list is returned as it is, even when null.
        val banks = InternalConfig.offerBankListEmi ?: return list
        // Example: banks [X, Y] keep the options of X and Y and drop the rest; an empty bank list
        // keeps none.
        return list?.filterTo(ArrayList()) { it.bankCode in banks }
    }

    /**
     * Paying by EMI makes the offers of the card's EMI banks the ones that count; paying without
     * EMI drops that limit. An offer that no longer applies is taken off the screen.
     */
    fun handlePayUsingEMI(isEmi: Boolean, emiList: ArrayList<PaymentOption>?, viewModel: PaymentViewModel) {
        // Options without a bankCode add nothing; EMI with a null emiList also leaves no limit.
        InternalConfig.offerBankListEmi = if (isEmi) emiList?.mapNotNullTo(ArrayList()) { it.bankCode } else null
        // Runs on every call, with or without EMI, whenever an offer is selected.
        if (InternalConfig.selectedOfferInfo != null) {
            viewModel.showChangeOfferView(false)
        }
    }
}
