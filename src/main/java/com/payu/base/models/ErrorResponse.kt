package com.payu.base.models

/** An error reported by a PayU API call: the message and, where the server gave one, its code. */
class ErrorResponse {
    var errorMessage: String? = null
    /**
     * Boxed, so null means no code was set.
     */
    var errorCode: Int? = null
}
