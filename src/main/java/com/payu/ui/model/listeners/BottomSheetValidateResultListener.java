package com.payu.ui.model.listeners;

/** Receives whether the offer validated for a bottom sheet's payment option applies. */
public interface BottomSheetValidateResultListener {
    /**
     * status false means the offer does not apply to that option.
     */
    void onValidateResultListener(boolean status);
}
