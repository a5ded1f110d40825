/*
 * Holds string resource ids as constants taken from the same-named fields of R, for code that
 * refers to them through this class; it cannot be instantiated.
 */
package com.payu.ui;

/**
 * The strings of the PayU UI, gathered in one holder.
 */
public final class Strings {
    public static final int payu_amount_text = R.string.payu_amount_text;
    public static final int payu_better_offer_found = R.string.payu_better_offer_found;
    public static final int payu_cashback_received = R.string.payu_cashback_received;
    public static final int payu_cashback_with_instant_text = R.string.payu_cashback_with_instant_text;
    public static final int payu_loader_processing = R.string.payu_loader_processing;
    public static final int payu_offer_apply = R.string.payu_offer_apply;
    public static final int payu_offer_discount_text = R.string.payu_offer_discount_text;
    /**
     * Reads the same R field as StringIds.payu_please_try_another_payment, so the two constants
     * are equal.
     */
    public static final int payu_please_try_another_payment = R.string.payu_please_try_another_payment;
    public static final int you_will_get_best_cashback_on = R.string.you_will_get_best_cashback_on;

    private Strings() {
    }
}
