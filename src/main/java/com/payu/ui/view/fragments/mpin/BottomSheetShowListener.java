/*
 * When its dialog is shown, finds the Material bottom sheet container view inside that dialog,
 * sets its behavior to state 3 and applies soft input mode 16 to the dialog's window.
 */
package com.payu.ui.view.fragments.mpin;

import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements
        DialogInterface.OnShowListener {
    public final int variant;
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Get the bottomsheet
        int bottomSheetResId = R.id.design_bottom_sheet;
        // Looked up on the stored dialog rather than on the DialogInterface argument; a null
        // result skips the state change but still sets the window mode.
        View bottomSheet = dialog.findViewById(bottomSheetResId);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(3); // Expand
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(16);
        }
    }

}
