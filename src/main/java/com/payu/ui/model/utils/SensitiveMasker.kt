package com.payu.ui.model.utils

/**
 * A shared utility to mask sensitive data (card details, phone numbers, e-mails) in JSON-like strings.
 */
object SensitiveMasker {

    /**
     * Keys are compared after lowercasing, so every entry here must be lowercase or it never
     * matches.
     */
    val MASKED_KEYS = setOf(
        "cardnumber", "card_number", "cardno", "card_no", "ccnum", "ccnumber", "cc_number", "cc_num",
        "ccexpyr", "cc_expyr", "cc_exp_yr", "expyr", "exp_yr", "expiry_year", "expiryear", "expiryyear", "expiryyr",
        "exp_year", "expyear", "cardexpyr", "card_expyr",
        "ccexpmon", "cc_expmon", "cc_exp_mon", "expmon", "exp_mon", "expiry_month", "expirymonth",
        "expmonth", "exp_month", "cardexpmon", "card_expmon",
        "ccvv", "cardcvv", "card_cvv", "ccname",
        "phoneno", "phone", "mobile", "mobileno", "email"
    )

    /**
     * Matches only quoted string values in "key":"value" pairs; numeric or nested values pass
     * through untouched.
     */
    private val GENERIC_REGEX = Regex(
        "\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"",
        RegexOption.IGNORE_CASE
    )

    // Masks values shorter than 5 characters fully, otherwise all but the last tenth
    private fun maskValue(s: String): String {
        // Values under 5 characters are starred completely, so a 3-digit CVV becomes "***".
        if (s.length < 5) return "*".repeat(s.length)
        // Stars the first 90% (rounded down) and keeps the rest, e.g. 16 characters give 14 stars
        // plus the last 2.
        val unmaskedLen = (s.length * 0.9).toInt()
        val maskedLen = s.length - unmaskedLen
        return "*".repeat(unmaskedLen) + s.takeLast(maskedLen)
    }

    /**
     * Masks sensitive data in a string.
     * Masks the values of sensitive keys in `"key":"value"` pairs.
     */
    fun maskSensitiveData(s: String): String {
        // Each match is rebuilt without the whitespace around the colon, so spacing in matched
        // pairs is normalised even when the key is not sensitive.
        return s.replace(GENERIC_REGEX) { matchResult: MatchResult ->
            val keyStr = matchResult.groupValues.getOrNull(1) ?: return@replace matchResult.value
            val originalValue = matchResult.groupValues.getOrNull(2) ?: return@replace matchResult.value
            
            val keyLower = keyStr.lowercase()
            // Empty values are left alone since there is nothing to hide.
            val newValue = if (keyLower in MASKED_KEYS && originalValue.isNotEmpty()) {
                maskValue(originalValue)
            } else {
                originalValue
            }
            "\"$keyStr\":\"$newValue\""
        }
    }
}
