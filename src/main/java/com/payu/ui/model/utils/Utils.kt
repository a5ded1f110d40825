package com.payu.ui.model.utils

import android.content.Context
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object Utils {

    /**
     * The eligibility error of an eligibility answer for a payment type: null when the answer passed
     * and its option of that type is an eligible BNPL option, else the answer's error ("" when none).
     */
    fun getEligibilityDetails(apiResponse: com.payu.base.models.ApiResponse, paymentType: PaymentType?): String? {
        // Only the first option of the type is checked; if it is not a BnplOption, the cast gives
        // null and the answer counts as not eligible.
        val option = apiResponse.paymentOptionList?.firstOrNull { it.paymentType == paymentType } as? com.payu.base.models.BnplOption
        // A null status fails like false. The "" fallback keeps an ineligible answer apart from
        // null, which alone means eligible.
        return if (apiResponse.status == true && option?.isEligible == true) null else apiResponse.errorMessage ?: ""
    }

    /** Whether the text is one or more ASCII digits. */
    fun isValidNumberFormat(text: String?): Boolean = text != null && text.matches(Regex("[0-9]+"))

    /** Whether the text is an Indian PAN: five capital letters, four digits, one capital letter. */
    fun isValidPanNumber(text: String?): Boolean = text != null && text.matches(Regex("[A-Z]{5}[0-9]{4}[A-Z]"))

    /** Whether the text is an Indian mobile number: ten digits, the first 6 to 9. */
    fun isValidPhoneNumber(text: String?): Boolean = text != null && text.matches(Regex("[6-9][0-9]{9}"))

    /** Whether the text is a Bajaj Finserv EMI card number: sixteen digits starting 203040. */
    fun isValidBajajcardNumber(text: String?): Boolean = text != null && text.matches(Regex("203040[0-9]{10}"))

    /** A card number of 12 to 19 digits that passes the Luhn check. */
    fun isValidCardNumber(digits: String): Boolean {
        // The pattern also makes every character a digit, so c - '0' below is always 0 to 9.
        if (!digits.matches(Regex("[0-9]{12,19}"))) return false
        var sum = 0
        // Counting from the right puts the check digit at index 0, and every second digit to its
        // left is doubled.
        for ((i, c) in digits.reversed().withIndex()) {
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                // Subtracting 9 equals adding the two digits of the product: 8 doubled is 16, and
                // 1 + 6 = 7 = 16 - 9.
                if (d > 9) d -= 9
            }
            sum += d
        }
        // For 4111111111111111, eight undoubled 1s give 8, seven doubled 1s give 14 and the
        // leading 4 doubled gives 8. The sum, 30, ends in 0, so it passes.
        return sum % 10 == 0
    }

    /** An expiry MM/YY with a month 01 to 12, not before the current month. */
    fun isValidExpiry(expiry: String?): Boolean {
        // The pattern lets through months 00 and 13 to 99; the month range is checked in the
        // result.
        if (expiry == null || !expiry.matches(Regex("[0-9]{2}/[0-9]{2}"))) return false
        val month = expiry.substring(0, 2).toInt()
        // A two-digit year always means 2000 to 2099, so "03/27" is March 2027.
        val year = 2000 + expiry.substring(3, 5).toInt()
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        // Calendar months count from 0, so one is added to match MM.
        val thisMonth = now.get(Calendar.MONTH) + 1
        // A card that expires this month still passes. The date comes from the device clock in its
        // default time zone.
        return month in 1..12 && (year > thisYear || (year == thisYear && month >= thisMonth))
    }

    /**
     * Renaming a file or key below loses what earlier runs stored, because later reads would miss
     * it.
     */
    private const val CONSENT_PREFS = "com.payu.ui.consent"
    private const val CONSENT_KEY = "user_consent"
    private const val GLOBAL_VAULT_PREFS = "com.payu.ui.globalvault"
    private const val GLOBAL_VAULT_TOKEN_KEY = "user_token"
    private const val GLOBAL_VAULT_PHONE_KEY = "phone_number"

    /** The payment to make with the option, in the given flow state. */
    fun getPaymentModel(paymentOption: PaymentOption?, paymentState: PaymentFlowState?): PaymentModel {
        val model = PaymentModel()
        model.paymentOption = paymentOption
        model.paymentFlowState = paymentState
        return model
    }

    /** The amount with two decimals and thousands separators, e.g. 1234.5 gives "1,234.50". */
    fun getFormattedAmountValue(amount: Double?): String =
        DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH)).format(amount ?: 0.0)

    /** The amount as shown to the payer, with the rupee sign: 1234.5 gives "₹1,234.50". */
    fun getFormattedAmount(amount: Double?, context: Context): String =
        context.getString(R.string.payu_rupee_amount, getFormattedAmountValue(amount))

    /**
     * The date re-written from one pattern to another, e.g. ("2024-03-05", "yyyy-MM-dd",
     * "dd MMM yyyy") gives "05 Mar 2024"; null when the date is missing or does not parse.
     */
    fun formatDate(date: String?, fromFormat: String, toFormat: String): String? {
        if (date == null) return null
        return try {
            // Locale.ENGLISH keeps month names like "Mar" the same on every device. Parsing is
            // lenient by default, so an out-of-range day rolls over: "2024-02-30" gives "01 Mar
            // 2024".
            val parsed = SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date) ?: return null
            SimpleDateFormat(toFormat, Locale.ENGLISH).format(parsed)
        } catch (e: ParseException) {
            // A date that does not match fromFormat gives null, not an exception.
            null
        }
    }

    /** Whether the payment registers a standing instruction (mandate). */
    fun isSiTxn(): Boolean = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null

    /** Whether the merchant passed its own additional charges in the payment params. */
    fun isAdditionalChargePassedByMerchant(): Boolean =
        SdkUiInitializer.apiLayer?.payUPaymentParams?.additionalParams?.get("additionalCharges")?.toString()?.isNotEmpty() == true

    /** The stored answer to the rewards consent, or null when the payer has not answered. */
    fun getUserConsent(context: Context): String? =
        context.getSharedPreferences(CONSENT_PREFS, Context.MODE_PRIVATE).getString(CONSENT_KEY, null)

    /** Stores the payer's answer to the rewards consent. */
    fun storeUserConsent(consent: String, context: Context) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        context.getSharedPreferences(CONSENT_PREFS, Context.MODE_PRIVATE).edit().putString(CONSENT_KEY, consent).apply()
    }

    /** Stores the payer's yes or no to the rewards consent. */
    fun storeUserConsent(context: Context, consent: Boolean) {
        // The answer is kept as the text "true" or "false", which is the form getUserConsent
        // returns.
        storeUserConsent(consent.toString(), context)
    }

    /** Forgets the payer's answer to the rewards consent. */
    fun removeUserConsent(context: Context) {
        context.getSharedPreferences(CONSENT_PREFS, Context.MODE_PRIVATE).edit().remove(CONSENT_KEY).apply()
    }

    /** The number in the text, or 0.0 when there is none: "12.5" gives 12.5, "abc" gives 0.0. */
    fun toDoubleOrZero(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0

    /** The amount text without a leading rupee sign: "₹1,200" gives "1,200". */
    fun removeRupeeSymbolFromPrefix(text: String?): String? = text?.removePrefix("\u20B9")

    /** The value stored under the key among a payment option's raw parameters. */
    fun getValueFromPaymentOption(key: String, otherParams: HashMap<String, Any?>?): Any? = otherParams?.get(key)

    /** The bank code among a payment option's raw parameters. */
    fun getBankCodeFromMap(otherParams: HashMap<*, *>): String? = otherParams["bankCode"] as? String

    /** Whether the payer chose an offer. */
    fun isOfferSelected(): Boolean = InternalConfig.userSelectedOfferInfo != null

    /** Whether the payment is an e-mandate: net banking in a standing-instruction payment. */
    fun isEnachPayment(paymentType: PaymentType?): Boolean = isSiTxn() && paymentType == PaymentType.NB

    /** Whether the text can be the name on a card: letters, spaces and dots, not blank. */
    fun isValidNameOnCard(text: String?): Boolean = text != null && text.isNotBlank() && text.matches(Regex("[a-zA-Z. ]+"))

    /** The amount text with two decimals and thousands separators: "1234.5" gives "1,234.50". */
    fun formatAmount(amount: String?): String = getFormattedAmountValue(amount?.toDoubleOrNull())

    /** The amount with two decimals and no separators, e.g. 250.0 gives "250.00"; null stays null. */
    fun toStringFormatted(amount: Double?): String? = amount?.let { String.format(Locale.ENGLISH, "%.2f", it) }

    /** The logo shown for a payment type until its own is loaded. */
    fun getDefaultDrawable(paymentType: PaymentType?): Int = when (paymentType) {
        PaymentType.CARD, PaymentType.EMI -> R.drawable.payu_cards_placeholder
        PaymentType.NB -> R.drawable.payu_netbanking
        PaymentType.UPI, PaymentType.UPI_INTENT -> R.drawable.payu_upi
        PaymentType.WALLET, PaymentType.CLOSED_LOOP_WALLET, PaymentType.OPEN_LOOP_WALLET -> R.drawable.payu_wallet
        PaymentType.SODEXO -> R.drawable.payu_sodexo
        else -> R.drawable.payu_placeholder
    }

    /** The global-vault login kept on this device: (user token, phone number), each null when absent. */
    fun getGlobalVaultStoredUserToken(context: Context): Pair<String?, String?> {
        // The two values are read separately, so one can be present while the other is null.
        val prefs = context.getSharedPreferences(GLOBAL_VAULT_PREFS, Context.MODE_PRIVATE)
        return Pair(prefs.getString(GLOBAL_VAULT_TOKEN_KEY, null), prefs.getString(GLOBAL_VAULT_PHONE_KEY, null))
    }

    /** Keeps the Global-Vault user token and phone of a login (nulls on logout). */
    fun saveGlobalVaultUserToken(context: Context, token: String?, phone: String?) {
        // Putting null removes the key, so a logout with nulls clears both values. apply() writes
        // in the background.
        context.getSharedPreferences(GLOBAL_VAULT_PREFS, Context.MODE_PRIVATE).edit()
            .putString(GLOBAL_VAULT_TOKEN_KEY, token).putString(GLOBAL_VAULT_PHONE_KEY, phone).apply()
    }

    /** Whether a class of an optional SDK (e.g. the card scanner) is on the class path. */
    fun isSdkAvailable(className: String): Boolean = try {
        // Loading the class also runs its static initialiser. An optional SDK left out of the app
        // gives ClassNotFoundException, which counts as unavailable.
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    /** Whether cards of the type (e.g. "CC") are priced live, so their details are asked again. */
    fun isPricingLiveModeEnabled(cardType: String?): Boolean =
        cardType != null && com.payu.base.models.InternalConfig.pricingLiveModeCardTypes?.contains(cardType) == true

    /** The merchant's note for the payment type, or null when the merchant set none for it. */
    fun getCustomeNoteDetails(
        paymentType: com.payu.base.models.PaymentType,
        customNoteDetails: Map<com.payu.base.models.PaymentType, String>?
    ): String? = customNoteDetails?.get(paymentType)

    /** Whether the payer's chosen offer names the payment type among those it applies to. */
    fun isOfferAvailableInPaymentType(paymentType: com.payu.base.models.PaymentType): Boolean =
        com.payu.base.models.InternalConfig.userSelectedOfferInfo?.offerMap?.values?.any { it.paymentTypes?.contains(paymentType) == true } == true

    /** Whether the modes hold one that is neither a Sodexo card nor a closed-loop wallet. */
    fun isListHasItemsWithoutSodexoAndClw(paymentModes: List<com.payu.base.models.PaymentMode?>?): Boolean =
        paymentModes?.any { it != null && it.type != com.payu.base.models.PaymentType.SODEXO && it.type != com.payu.base.models.PaymentType.CLOSED_LOOP_WALLET } == true

    /** The offer category of a PayU pg code (CC, DC, NB, CASH, UPI, EMI, BNPL), or null for another code. */
    fun getCategoryForOffer(pg: String?): String? = when (pg?.uppercase(java.util.Locale.ENGLISH)) {
        "CC" -> "creditcard"
        "DC" -> "debitcard"
        "NB" -> "netbanking"
        "CASH" -> "wallet"
        "UPI" -> "upi"
        "EMI" -> "emi"
        "BNPL" -> "bnpl"
        else -> null
    }

    // The lists of the option screen on show: the top banks (tiles), the other banks, and the UPI
    // apps to pay by intent. The option lists' view model fills them as it lists a type.
    var topBankList: ArrayList<PaymentOption> = ArrayList()
    /**
     * These lists live in a process-wide object, so whatever filled them last is seen by every
     * caller.
     */
    var otherBanksList: ArrayList<Any?> = ArrayList()
    var upiIntentList: ArrayList<Any?> = ArrayList()

    /** The UPI-collect option of the list (the UPI option paid by VPA or phone), if any. */
    fun getUpiCollectPaymentOption(list: ArrayList<PaymentOption>?): PaymentOption? =
        list?.firstOrNull { it.paymentType == PaymentType.UPI && (it as? com.payu.base.models.UPIOption)?.packageName.isNullOrEmpty() }

    /** Whether the list holds an option of the bank code (e.g. "UPI", "TEZOMNI"). */
    fun isPaymentOptionAvailable(list: ArrayList<PaymentOption>?, paymentOptionType: String): Boolean =
        list?.any { option ->
            val bankCode = option.bankCode ?: (option.otherParams as? HashMap<*, *>)?.let { getBankCodeFromMap(it) }
            // The option's own bankCode wins over the one in otherParams. The match ignores case,
            // so "upi" finds "UPI", and a null bank code never matches.
            bankCode.equals(paymentOptionType, ignoreCase = true)
        } ?: false

    /** The user agent of a UPI intent payment: the app, its version, and the device's Android. */
    fun getUpiAnalyticsString(context: Context): String {
        val version = try {
            // Looking up the app's own package should find it; a missing or null version name
            // leaves the version blank.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            null
        }
        // For example, package a.b, version 1.0, Android 13 and model X give "a.b/1.0 Android/13
        // X".
        return "${context.packageName}/${version ?: ""} Android/${android.os.Build.VERSION.RELEASE} ${android.os.Build.MODEL}"
    }
}
