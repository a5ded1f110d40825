package com.payu.ui;

/**
 * The layouts of the PayU UI, gathered in one holder.
 */
public final class Layouts {
    /**
     * Same id as LayoutIds.upi_otm_details_bottom_sheet; both read one R entry.
     */
    public static final int offer_applied_layout = R.layout.offer_applied_layout;
    public static final int upi_otm_details_bottom_sheet = R.layout.upi_otm_details_bottom_sheet;

    public static final int fragment_net_banking = R.layout.fragment_net_banking;
    private Layouts() {
    }
}
