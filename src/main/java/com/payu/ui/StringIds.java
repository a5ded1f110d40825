/*
 * Holds string resource ids as constants copied from the same-named fields of R; the class is
 * never instantiated.
 */
package com.payu.ui;

/**
 * The string ids of the PayU UI, gathered in one holder.
 */
public final class StringIds {
    /**
     * payu_invalid_expiry, payu_cvv_error and payu_resend_otp hold the same R values as the
     * constants of the same names in StringResources.
     */
    public static final int payu_invalid_expiry = R.string.payu_invalid_expiry;
    public static final int payu_cvv_error = R.string.payu_cvv_error;
    public static final int payu_card_expiry = R.string.payu_card_expiry;
    public static final int payu_credit_card_expiry = R.string.payu_credit_card_expiry;
    public static final int payu_resend_otp = R.string.payu_resend_otp;
    public static final int resend_otp_in_sec = R.string.resend_otp_in_sec;

    public static final int payu_cancel_payment_confirmation = R.string.payu_cancel_payment_confirmation;

    public static final int payu_no_internet_connection = R.string.payu_no_internet_connection;
    public static final int payu_please_try_another_payment = R.string.payu_please_try_another_payment;
    private StringIds() {
    }
}
