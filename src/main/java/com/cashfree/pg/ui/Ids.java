package com.cashfree.pg.ui;

/**
 * The view ids of the checkout's list rows and dialogs, gathered in one holder.
 */
public final class Ids {
    public static final int emi_plan_tv = R.id.emi_plan_tv;
    public static final int emi_month_tv = R.id.emi_month_tv;
    public static final int emi_interest_tv = R.id.emi_interest_tv;
    public static final int emi_cost_tv = R.id.emi_cost_tv;
    public static final int emi_selected_rb = R.id.emi_selected_rb;
    public static final int rl_emi_bank_info = R.id.rl_emi_bank_info;
    public static final int ll_emi_detail = R.id.ll_emi_detail;
    public static final int emi_bank_img = R.id.emi_bank_img;
    public static final int tv_emi_bank_name = R.id.tv_emi_bank_name;
    public static final int iv_emi_detail_arrow = R.id.iv_emi_detail_arrow;
    public static final int emi_detail_rv = R.id.emi_detail_rv;
    public static final int nb_app = R.id.nb_app;
    public static final int app_img = R.id.app_img;
    public static final int app_name = R.id.app_name;
    public static final int rb_nb = R.id.rb_nb;

    public static final int btn_card = R.id.btn_card;
    public static final int iv_card_type = R.id.iv_card_type;
    public static final int ll_card_info_body = R.id.ll_card_info_body;
    public static final int tie_card_cvv = R.id.tie_card_cvv;
    public static final int tie_card_date = R.id.tie_card_date;
    public static final int tie_card_holder = R.id.tie_card_holder;
    public static final int tie_card_number = R.id.tie_card_number;
    public static final int til_card_cvv = R.id.til_card_cvv;
    public static final int til_card_date = R.id.til_card_date;
    public static final int til_card_holder = R.id.til_card_holder;
    public static final int til_card_number = R.id.til_card_number;

    public static final int til_nb_bank_name = R.id.til_nb_bank_name;
    public static final int tie_nb_bank_name = R.id.tie_nb_bank_name;
    public static final int nb_rv = R.id.nb_rv;
    public static final int btn_pay = R.id.btn_pay;
    public static final int iv_qr = R.id.iv_qr;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int pb_pv = R.id.pb_pv;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_message = R.id.tv_message;
    public static final int ll_timer = R.id.ll_timer;
    public static final int cf_crcl_success = R.id.cf_crcl_success;

    private Ids() {
    }
}
