package com.cashfree.pg.ui;

/**
 * The view ids of the checkout sections, gathered in one holder.
 */
public final class ViewIds {
    public static final int rl_card_payment_mode = R.id.rl_card_payment_mode;
    public static final int ll_card_body = R.id.ll_card_body;
    public static final int view_card_ic = R.id.view_card_ic;
    public static final int iv_card_ic = R.id.iv_card_ic;
    public static final int tv_card = R.id.tv_card;
    public static final int iv_card_arrow = R.id.iv_card_arrow;
    public static final int til_card_holder = R.id.til_card_holder;
    public static final int tie_card_holder = R.id.tie_card_holder;
    public static final int til_card_number = R.id.til_card_number;
    public static final int tie_card_number = R.id.tie_card_number;
    public static final int iv_card_type = R.id.iv_card_type;
    public static final int nfc_icon = R.id.nfc_icon;
    public static final int nfc_text = R.id.nfc_text;
    public static final int nfc_disabled_warning = R.id.nfc_disabled_warning;
    public static final int nfc_layout = R.id.nfc_layout;
    public static final int til_card_date = R.id.til_card_date;
    public static final int tie_card_date = R.id.tie_card_date;
    public static final int til_card_cvv = R.id.til_card_cvv;
    public static final int tie_card_cvv = R.id.tie_card_cvv;
    public static final int cb_save_card = R.id.cb_save_card;
    public static final int btn_card = R.id.btn_card;

    private ViewIds() {
    }
}
