/*
 * Holds the fields of one API response, and any of them may be null.
 */
package com.payu.base.models

import androidx.annotation.Keep

@Keep
data class OlwAPIResponse(
    val responseMessage: String?,
    val responseCode: String?,
    val messageCode: Long?,
    val responseDateTime: String?,
    val clientTxnID: String?,
    val token: String?
)
