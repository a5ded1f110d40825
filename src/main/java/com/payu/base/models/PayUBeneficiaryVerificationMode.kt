/*
 * Lists the beneficiary verification modes, each with a display name and codes for two API calls,
 * and maps free-form mode text back to a mode.
 */
package com.payu.base.models

import androidx.annotation.Keep
import java.util.Locale

enum class PayUBeneficiaryVerificationMode(
    @field:Keep val modeName: String,
    @field:Keep val gcdApiParam: String,
    @field:Keep val paymentApiParam: String
) {

    NET_BANKING("Net Banking", "NB", "NET_BANKING"),
    DEBIT_CARD("Debit Card", "DC", "DEBIT_CARD"),
    AADHAAR("Aadhaar", "ADHR", "AADHAAR");

    companion object {

        fun typeFrom(mode: String): PayUBeneficiaryVerificationMode? {

            // Locale.ROOT keeps matching independent of device locale: "Net Banking" and "NB" both
            // give NET_BANKING, and unknown text such as "upi" gives null.
            return when (mode.lowercase(Locale.ROOT)) {
                "nb",
                "net banking",
                "netbanking",
                "net_banking" -> NET_BANKING

                "dc",
                "debit card",
                "debitcard",
                "debit_card" -> DEBIT_CARD

                "adhr",
                "aadhaar" -> AADHAAR

                else -> null

            }
        }
    }
}
