package com.payu.otpassist;

import com.payu.ui.R;

/**
 * The strings of OTP Assist, gathered in one holder.
 */
public final class OtpStrings {
    public static final int payu_processing_your_payment = R.string.payu_processing_your_payment;
    public static final int payu_please_wait = R.string.payu_please_wait;
    public static final int payu_otp_no_network = R.string.payu_otp_no_network;
    public static final int payu_confirming_your_payment = R.string.payu_confirming_your_payment;
    public static final int payu_submit_otp = R.string.payu_submit_otp;
    public static final int payu_auto_reading_otp = R.string.payu_auto_reading_otp;
    public static final int payu_tap_to_enter_otp = R.string.payu_tap_to_enter_otp;
    public static final int payu_otp_resend_otp = R.string.payu_otp_resend_otp;
    public static final int payu_confirming_your_payment_with_delay = R.string.payu_confirming_your_payment_with_delay;

    private OtpStrings() {
    }
}
