package com.payu.ui;

/**
 * The SDK's string resource ids under their R8 name (R$string); the values are those of com.payu.ui.R.
 */
public final class g {

    /**
     * Each value is read from R.string at class load; ids can change between builds.
     */
    public static final int payu_couldnt_fetch_details = R.string.payu_couldnt_fetch_details;

    public static final int payu_resend_otp_exceed = R.string.payu_resend_otp_exceed;

    public static final int payu_enter_vpa_id = R.string.payu_enter_vpa_id;

    private g() {
    }
}
