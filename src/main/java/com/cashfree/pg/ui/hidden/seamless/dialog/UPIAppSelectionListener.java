package com.cashfree.pg.ui.hidden.seamless.dialog;

/**
 * The UPI app sheet's answer to a chosen app (ClickDispatcher 1 pays with it through the sheet's
 * owner and closes the sheet).
 */
public final class UPIAppSelectionListener {
    /**
     * Through the dialog a selection reaches both the sheet to close and its owner activity.
     */
    public final UPIAppsBottomSheetDialog dialog;

    public UPIAppSelectionListener(UPIAppsBottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
