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

    public static final int btn_nb = R.id.btn_nb;
    public static final int btn_paylater = R.id.btn_paylater;
    public static final int btn_upi = R.id.btn_upi;
    public static final int btn_wallet = R.id.btn_wallet;
    public static final int cb_nb_save = R.id.cb_nb_save;
    public static final int cb_pay_later_save = R.id.cb_pay_later_save;
    public static final int cb_upi_save = R.id.cb_upi_save;
    public static final int cb_wallet_save = R.id.cb_wallet_save;
    public static final int collect_upi_body = R.id.collect_upi_body;
    public static final int collect_upi_header = R.id.collect_upi_header;
    public static final int collect_upi_header_text = R.id.collect_upi_header_text;
    public static final int cv_app = R.id.cv_app;
    public static final int gl_cf_nb_apps = R.id.gl_cf_nb_apps;
    public static final int gl_cf_paylater_apps = R.id.gl_cf_paylater_apps;
    public static final int gl_cf_upi_apps = R.id.gl_cf_upi_apps;
    public static final int gl_cf_wallet_apps = R.id.gl_cf_wallet_apps;
    public static final int iv_cf_nb_app = R.id.iv_cf_nb_app;
    public static final int iv_cf_paylater_app = R.id.iv_cf_paylater_app;
    public static final int iv_cf_wallet_app = R.id.iv_cf_wallet_app;
    public static final int iv_emi_arrow = R.id.iv_emi_arrow;
    public static final int iv_emi_ic = R.id.iv_emi_ic;
    public static final int iv_nb_arrow = R.id.iv_nb_arrow;
    public static final int iv_nb_ic = R.id.iv_nb_ic;
    public static final int iv_paylater_arrow = R.id.iv_paylater_arrow;
    public static final int iv_paylater_ic = R.id.iv_paylater_ic;
    public static final int iv_qr = R.id.iv_qr;
    public static final int iv_upi_arrow = R.id.iv_upi_arrow;
    public static final int iv_upi_arrow_collect = R.id.iv_upi_arrow_collect;
    public static final int iv_upi_ic = R.id.iv_upi_ic;
    public static final int iv_wallet_arrow = R.id.iv_wallet_arrow;
    public static final int iv_wallet_ic = R.id.iv_wallet_ic;
    public static final int ll_nb_body = R.id.ll_nb_body;
    public static final int ll_paylater_body = R.id.ll_paylater_body;
    public static final int ll_upi_body = R.id.ll_upi_body;
    public static final int ll_wallet_body = R.id.ll_wallet_body;
    public static final int mcv_qr = R.id.mcv_qr;
    public static final int rl_emi_payment_mode = R.id.rl_emi_payment_mode;
    public static final int rl_nb_payment_mode = R.id.rl_nb_payment_mode;
    public static final int rl_paylater_payment_mode = R.id.rl_paylater_payment_mode;
    public static final int rl_upi_payment_mode = R.id.rl_upi_payment_mode;
    public static final int rl_wallet_payment_mode = R.id.rl_wallet_payment_mode;
    public static final int tie_paylater_phone = R.id.tie_paylater_phone;
    public static final int tie_upi_vpa = R.id.tie_upi_vpa;
    public static final int tie_wallet_phone = R.id.tie_wallet_phone;
    public static final int til_paylater_phone = R.id.til_paylater_phone;
    public static final int til_upi_vpa = R.id.til_upi_vpa;
    public static final int til_wallet_phone = R.id.til_wallet_phone;
    public static final int tv_emi = R.id.tv_emi;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_nb = R.id.tv_nb;
    public static final int tv_or = R.id.tv_or;
    public static final int tv_paylater = R.id.tv_paylater;
    public static final int tv_qr = R.id.tv_qr;
    public static final int tv_show_more_nb = R.id.tv_show_more_nb;
    public static final int tv_upi = R.id.tv_upi;
    public static final int tv_wallet = R.id.tv_wallet;
    public static final int upi_collect_card = R.id.upi_collect_card;
    public static final int view_emi_ic = R.id.view_emi_ic;
    public static final int view_nb_ic = R.id.view_nb_ic;
    public static final int view_paylater_ic = R.id.view_paylater_ic;
    public static final int view_upi_ic = R.id.view_upi_ic;
    public static final int view_wallet_ic = R.id.view_wallet_ic;

    private ViewIds() {
    }
}
