/*
 * Holds an error's type, message and issue code, none nullable.
 */
package com.payu.base.models

import androidx.annotation.Keep

@Keep
data class OlwErrorResponse(
    val errorType: String,
    val errorMessage: String,
    val issueCode: String
)
