package com.payu.nfc;

import android.content.DialogInterface;

/** The "Don't Allow" button of the NFC permission dialog: closes the dialog. */
public final class PermissionDenyListener implements DialogInterface.OnClickListener {
    private final int kind;

    public PermissionDenyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
