package com.payu.otpassist

/**
 * What the merchant starts an OTP Assist payment with: the PayU post data, the PayU payment URL,
 * the environment and how the SDK behaves.
 */
class PayUOtpAssistConfig(
    var postData: String? = null,
    var paymentUrl: String? = null,
    var isProduction: Boolean = false,
    var shouldShowSecureWebView: Boolean = false,
    var shouldVibrateAfterPaymentSuccess: Boolean = false,
    var isSdkLessFlow: Boolean? = false
)
