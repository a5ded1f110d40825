/*
 * Holds string resource ids as static constants, each copied from the same-named field of R, so UI
 * code can reference these strings through one class that is never instantiated.
 */
package com.payu.ui;

/**
 * The string resources of the PayU UI, gathered in one holder.
 */
public final class StringResources {
    /**
     * payu_invalid_expiry, payu_cvv_error and payu_resend_otp here equal the constants of the same
     * names in StringIds, because both read the same R field.
     */
    public static final int payu_invalid_pan_number = R.string.payu_invalid_pan_number;
    public static final int payu_invalid_expiry = R.string.payu_invalid_expiry;
    public static final int payu_cvv_error = R.string.payu_cvv_error;
    public static final int payu_select_installment = R.string.payu_select_installment;
    public static final int payu_offer_applied_text = R.string.payu_offer_applied_text;
    public static final int pay_using_wallet_text = R.string.pay_using_wallet_text;
    public static final int payu_netbanking = R.string.payu_netbanking;
    public static final int payu_pay_using_nb_text = R.string.payu_pay_using_nb_text;
    public static final int payu_wallet = R.string.payu_wallet;
    public static final int payu_back = R.string.payu_back;
    public static final int payu_save_card_and_pay = R.string.payu_save_card_and_pay;
    public static final int payu_this_card_will_be_saved = R.string.payu_this_card_will_be_saved;
    public static final int payu_this_card_will_not_be_saved = R.string.payu_this_card_will_not_be_saved;

    /**
     * These five constants follow the same rule: each value is exactly the R.string id with the
     * same name.
     */
    public static final int didn_t_receive = R.string.didn_t_receive;
    public static final int enter_mpin = R.string.enter_mpin;
    public static final int payu_resend_otp = R.string.payu_resend_otp;
    public static final int payu_submit = R.string.payu_submit;
    public static final int reset_mpin_for = R.string.reset_mpin_for;
    private StringResources() {
    }
}
