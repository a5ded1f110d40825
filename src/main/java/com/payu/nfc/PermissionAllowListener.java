package com.payu.nfc;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The "Allow" button of the NFC permission dialog: closes the dialog and runs the action (kind 0). */
public final class PermissionAllowListener implements DialogInterface.OnClickListener {
    private final Function0<Unit> action;
    private final int kind;

    public PermissionAllowListener(Function0<Unit> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0) {
            action.invoke();
        }
    }
}
