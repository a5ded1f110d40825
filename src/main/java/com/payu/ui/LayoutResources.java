package com.payu.ui;

/**
 * The layouts of the PayU UI, gathered in one holder.
 */
public final class LayoutResources {
    public static final int payu_wallet_details_layout = R.layout.payu_wallet_details_layout;
    public static final int layout_delete_saved_option = R.layout.layout_delete_saved_option;
    public static final int layout_saved_options = R.layout.layout_saved_options;

    private LayoutResources() {
    }
}
