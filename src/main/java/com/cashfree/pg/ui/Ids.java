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

    private Ids() {
    }
}
