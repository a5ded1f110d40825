package com.cashfree.pg.ui;

/**
 * The layouts of the checkout sections, gathered in one holder.
 */
public final class Layouts {
    public static final int cf_item_payment_mode_card = R.layout.cf_item_payment_mode_card;

    public static final int cf_dialog_item_emi_option_info = R.layout.cf_dialog_item_emi_option_info;
    public static final int cf_item_nb_option = R.layout.cf_item_nb_option;
    public static final int cf_item_paylater_option = R.layout.cf_item_paylater_option;
    public static final int cf_item_payment_mode_card_emi = R.layout.cf_item_payment_mode_card_emi;
    public static final int cf_item_payment_mode_emi = R.layout.cf_item_payment_mode_emi;
    public static final int cf_item_payment_mode_nb = R.layout.cf_item_payment_mode_nb;
    public static final int cf_item_payment_mode_paylater = R.layout.cf_item_payment_mode_paylater;
    public static final int cf_item_payment_mode_upi = R.layout.cf_item_payment_mode_upi;
    public static final int cf_item_payment_mode_wallet = R.layout.cf_item_payment_mode_wallet;
    public static final int cf_item_wallet_option = R.layout.cf_item_wallet_option;
    public static final int cf_dialog_item_emi_bank = R.layout.cf_dialog_item_emi_bank;

    public static final int cf_dialog_nb = R.layout.cf_dialog_nb;
    public static final int cf_dialog_item_nb_app = R.layout.cf_dialog_item_nb_app;
    public static final int cf_dialog_qr = R.layout.cf_dialog_qr;

    private Layouts() {
    }
}
