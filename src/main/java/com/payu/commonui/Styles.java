package com.payu.commonui;

/** The style resources of the common PayU UI. */
public final class Styles {
    /**
     * Refers to the com.payu.ui style resource, so both names give the same id.
     */
    public static final int PayU_BottomSheetDialogTheme = com.payu.ui.R.style.PayU_BottomSheetDialogTheme;

    private Styles() {
    }
}
