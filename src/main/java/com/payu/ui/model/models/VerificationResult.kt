package com.payu.ui.model.models

/**
 * The outcome of a verification: whether it passed, the error to show when it did not, and the
 * verified value (for a UPI ID, the account holder's name; empty for a phone).
 */
class VerificationResult(val status: Boolean, errorMessage: String?, result: String?) {
    /**
     * Null becomes empty, so readers need no null check on either text.
     */
    val errorMessage: String = errorMessage ?: ""
    val result: String = result ?: ""
}
