package com.cashfree.pg.ui;

// The strings of the checkout header under their short names.
public final class f {
    public static final int cf_pay_merchant = R.string.cf_pay_merchant;
    public static final int cf_usd_pay_text_toolbar = R.string.cf_usd_pay_text_toolbar;
    public static final int cf_rupee_pay_text_toolbar = R.string.cf_rupee_pay_text_toolbar;
}
