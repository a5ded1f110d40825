package com.payu.ui;

/**
 * The layouts of the PayU UI, gathered in one holder.
 */
public final class LayoutIds {
    /**
     * These mirror R.layout. upi_otm_details_bottom_sheet is also held by Layouts, with the same
     * value.
     */
    public static final int payu_bottomsheet_loader = R.layout.payu_bottomsheet_loader;
    public static final int payu_layout_mpin_set_status_bottomsheet = R.layout.payu_layout_mpin_set_status_bottomsheet;

    public static final int fragment_wallet = R.layout.fragment_wallet;
    public static final int upi_otm_details_bottom_sheet = R.layout.upi_otm_details_bottom_sheet;
    private LayoutIds() {
    }
}
