package com.payu.otpassist;

import com.payu.ui.R;

/**
 * The drawables of OTP Assist, gathered in one holder.
 */
public final class OtpDrawables {
    public static final int payu_otp_pay_u_logo = R.drawable.payu_otp_pay_u_logo;

    private OtpDrawables() {
    }
}
