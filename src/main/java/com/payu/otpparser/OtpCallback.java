package com.payu.otpparser;

/**
 * Hears the OTP parser: the OTP read from the bank's SMS, or the payer's refusal to let it be read.
 */
public interface OtpCallback {
    void onOtpReceived(String otp);

    void onUserDenied();
}
