/*
 * Caches convenience-fee combinations by key in four maps, split by whether the payment is SI and
 * whether an offer is selected in InternalConfig.userSelectedOfferInfo. addCFData writes to the
 * map that matches the current SI flag and offer state, and the lookup methods read from the same
 * map. Offer entries count only while their stored offer key equals the key of the offer currently
 * selected. The fee helpers sum base fee and tax over a combination's charges. The mode helpers
 * map payment modes and types to fee mode names.
 */
package com.payu.ui.model.managers

import com.payu.base.models.FeeCombinations
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.SdkUiInitializer

object CFManager {
    private val cfMap = HashMap<String, FeeCombinations>()
    private val cfMapForSI = HashMap<String, FeeCombinations>()
    /**
     * Each value pairs the offer key that was selected when the entry was stored with its fees, so
     * getOfferCF can reject entries left over from a different offer.
     */
    private val offerCFMap = HashMap<String, Pair<String, FeeCombinations>>()
    private val offerCFMapForSI = HashMap<String, Pair<String, FeeCombinations>>()

    /**
     * Only the offer maps are emptied here, so fees cached without an offer stay available.
     */
    fun clearOfferCFData() {
        offerCFMap.clear()
        offerCFMapForSI.clear()
    }


    /**
     * Which map receives the entry depends on the offer selection at the moment of the call, not
     * at lookup time.
     */
    fun addCFData(key: String, data: FeeCombinations, isSI: Boolean = false){
        if (InternalConfig.userSelectedOfferInfo == null) {
            if(!isSI){
                //non si
                cfMap[key] = data
            }else{
                //si
                cfMapForSI[key] = data
            }
        } else {
            if(!isSI){
                //non si
                offerCFMap[key] =
                    Pair(InternalConfig.userSelectedOfferInfo?.offerKey ?: "", data)
            }else{
                //si
                offerCFMapForSI[key] =
                    Pair(InternalConfig.userSelectedOfferInfo?.offerKey ?: "", data)
            }
        }
    }

    /**
     * A null isSI is treated as non-SI, the same as false.
     */
    fun checkIfCFPresent(key: String, isSI: Boolean? = false): Boolean {
        return if (InternalConfig.userSelectedOfferInfo != null) {
            // With an offer selected, the offer map of the same kind (SI or not) is consulted.
            getOfferCF(InternalConfig.userSelectedOfferInfo?.offerKey, key, isSI) != null
        } else if (isSI == true) {
            cfMapForSI.containsKey(key)
        } else {
            cfMap.containsKey(key)
        }
    }

    fun getModeForCF(paymentMode: String?): String? {
        // Upper-cased inputs map as follows: "nb" becomes NETBANKING, "wallet" becomes CASHCARD,
        // "emi" becomes EMI and "upi_intent" becomes UPI. The ENACH branch needs SI params and an
        // exact, case-sensitive "NB", so "nb" with SI params still gives NETBANKING. Anything
        // unmatched is returned unchanged.
        return if (SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null && paymentMode == PaymentType.NB.name) "ENACH"
        else if (paymentMode?.uppercase() == "NB") "NETBANKING" else if (paymentMode?.uppercase() == "Wallet".uppercase() || paymentMode?.uppercase() == "CASH" || paymentMode?.uppercase() == "CASHCARD") "CASHCARD".uppercase() else if ("UPI" == paymentMode?.uppercase() || "EMI" == paymentMode?.uppercase() || "BNPL" == paymentMode?.uppercase()) paymentMode?.uppercase() else if ("UPI_INTENT" == paymentMode?.uppercase()
        ) "UPI" else paymentMode
    }

    fun getPaymentModeNameForCF(paymentOption: PaymentOption?): String? {
        return if (SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null && paymentOption?.paymentType?.name == PaymentType.NB.name) "ENACH" else when (paymentOption?.paymentType) {
            PaymentType.WALLET -> "CASHCARD"
            PaymentType.CLOSED_LOOP_WALLET -> "CASHCARD"
            PaymentType.OPEN_LOOP_WALLET -> "CASHCARD"
            // Cards are named by their bank code rather than by their payment type.
            PaymentType.CARD -> paymentOption.bankCode
            PaymentType.UPI_INTENT -> "UPI"
            else -> paymentOption?.paymentType?.name
        }
    }

    fun getPaymentModeNameForCF(paymentMode: String?): String? {
        // Only the ENACH test is case-sensitive. The when compares the upper-cased mode, but an
        // unmatched mode is returned in its original case.
        return if (SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null && paymentMode == PaymentType.NB.name) "ENACH" else when (paymentMode?.uppercase()) {
            PaymentType.WALLET.name -> "CASHCARD"
            PaymentType.CLOSED_LOOP_WALLET.name -> "CASHCARD"
            PaymentType.OPEN_LOOP_WALLET.name -> "CASHCARD"
            PaymentType.UPI_INTENT.name -> "UPI"
            else -> paymentMode
        }
    }

    fun getCFData(key: String, isSI: Boolean? = false): FeeCombinations? {
        return if (InternalConfig.userSelectedOfferInfo != null) {
            getOfferCF(InternalConfig.userSelectedOfferInfo?.offerKey, key, isSI)
        } else {
            if(isSI==true){
                cfMapForSI[key]
            }else{
                cfMap[key]
            }
        }
    }

    /**
     * Returns Pair(baseFee total, tax total). For example, charges (10, 1.8) and (5, 0.9) give
     * (15.0, 2.7). The result is null when no combination is found or its convenienceFeeCharges is
     * null. An empty charge list gives (0.0, 0.0).
     */
    fun getCFandTaxAmount(value: String, isSI: Boolean? = null): Pair<Double, Double>? {
        val offerInfo = if (InternalConfig.userSelectedOfferInfo != null) {
            getOfferCF(InternalConfig.userSelectedOfferInfo?.offerKey, value, isSI)
        } else {
            if(isSI==true){
                cfMapForSI[value]
            }else{
                cfMap[value]
            }
        }
        var tax = 0.0
        var fee = 0.0
        var offerDefined = false
        offerInfo?.apply {
            convenienceFeeCharges?.apply {
                offerDefined = true
                this.forEach {
                    tax += it.taxAmount
                    fee += it.baseFee
                }

            }
        }

        if (offerDefined) return Pair(fee, tax) else return null
    }


    /**
     * This applies the same summation to a combination the caller supplies, with the same null and
     * empty-list results.
     */
    fun getCFandTaxAmountFromFeeComb(offerInfo: FeeCombinations?): Pair<Double, Double>? {

        var tax = 0.0
        var fee = 0.0
        var offerDefined = false
        offerInfo?.apply {
            convenienceFeeCharges?.apply {
                offerDefined = true
                this.forEach {
                    tax += it.taxAmount
                    fee += it.baseFee
                }

            }
        }

        if (offerDefined) return Pair(fee, tax) else return null
    }

    /**
     * The combination is returned only when its convenienceFeeCharges list is non-null; otherwise
     * the result is null.
     */
    fun getConvFeeComb(value: String, isSI: Boolean? = null): FeeCombinations? {
        val offerInfo = if (InternalConfig.userSelectedOfferInfo != null) {
            getOfferCF(InternalConfig.userSelectedOfferInfo?.offerKey, value, isSI)
        } else {
            if(isSI==true){
                cfMapForSI[value]
            }else{
                cfMap[value]
            }
        }
        var tax = 0.0
        var fee = 0.0
        var offerDefined = false
        offerInfo?.apply {
            convenienceFeeCharges?.apply {
                offerDefined = true
                this.forEach {
                    tax += it.taxAmount
                    fee += it.baseFee
                }

            }
        }

        if (offerDefined) return offerInfo else return null
    }

    private fun getOfferCF(
        offerKey: String?,
        key: String,
        isSI: Boolean? = false
    ): FeeCombinations? {
        val data = if (isSI == true) offerCFMapForSI[key] else offerCFMap[key]
        return if (data != null) {
            // If the entry was stored under a different offer than the one now selected, it is
            // treated as absent.
            if (data.first == offerKey) {
                data.second
            } else {
                null
            }
        } else {
            null
        }
    }


    /**
     * Clears all four maps, so every later lookup returns null or false until addCFData runs
     * again.
     */
    fun invalidateCFData() {
        cfMap.clear()
        cfMapForSI.clear()
        clearOfferCFData()
    }

}
