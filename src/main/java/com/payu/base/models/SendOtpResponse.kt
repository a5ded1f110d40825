/*
 * Pairs a numeric bank id with a non-null OlwAPIResponse.
 */
package com.payu.base.models

data class SendOtpResponse(
    val bankId: Long,
    val olwAPIResponse: OlwAPIResponse
)
