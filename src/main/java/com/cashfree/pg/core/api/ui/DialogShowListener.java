package com.cashfree.pg.core.api.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Runs when a checkout sheet appears; kind 1 opens the sheet fully, so a long list (the banks)
 * starts expanded instead of peeking.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final int kind;

    public DialogShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Any other kind leaves the sheet in its default state.
        if (kind == 1) {
            // Kind 1 assumes a BottomSheetDialog; any other dialog type throws ClassCastException
            // here.
            FrameLayout sheet = ((BottomSheetDialog) dialogInterface).findViewById(
                    com.google.android.material.R.id.design_bottom_sheet);
            // Null if the dialog has no bottom sheet view, and then nothing changes.
            if (sheet != null) {
                BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
