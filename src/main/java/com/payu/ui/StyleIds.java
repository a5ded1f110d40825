package com.payu.ui;

/**
 * The styles of the PayU UI, gathered in one holder.
 */
public final class StyleIds {
    /**
     * Same value as StyleResources.PayU_BottomSheetDialogTheme.
     */
    public static final int PayU_BottomSheetDialogTheme = R.style.PayU_BottomSheetDialogTheme;

    private StyleIds() {
    }
}
