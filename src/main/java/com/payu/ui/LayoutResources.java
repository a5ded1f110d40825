/*
 * Holds layout resource ids as static constants, each copied from the field of R with the same
 * name, so other code can refer to these layouts through this class.
 */
package com.payu.ui;

/**
 * The layouts of the PayU UI, gathered in one holder.
 */
public final class LayoutResources {
    public static final int payu_wallet_details_layout = R.layout.payu_wallet_details_layout;
    public static final int layout_delete_saved_option = R.layout.layout_delete_saved_option;
    public static final int layout_saved_options = R.layout.layout_saved_options;
    public static final int fragment_card_mobile_tenure = R.layout.fragment_card_mobile_tenure;
    public static final int fragment_card_tenure = R.layout.fragment_card_tenure;
    public static final int fragment_cardnum_mobile_tenure = R.layout.fragment_cardnum_mobile_tenure;
    public static final int fragment_cardnum_tenure = R.layout.fragment_cardnum_tenure;
    public static final int fragment_mobile_pan_tenure = R.layout.fragment_mobile_pan_tenure;
    public static final int save_card_nudge_bottomsheet = R.layout.save_card_nudge_bottomsheet;

    /**
     * Private, so the class is used only for its constants.
     */
    private LayoutResources() {
    }
}
