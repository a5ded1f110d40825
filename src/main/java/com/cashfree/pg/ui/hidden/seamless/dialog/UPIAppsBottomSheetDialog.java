/*
 * Bottom sheet, with the owner activity's default sheet theme, that lists the given UPI apps in a
 * vertical RecyclerView built in code, in the order given.
 */
package com.cashfree.pg.ui.hidden.seamless.dialog;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.cashfree.pg.ui.hidden.seamless.adapter.UPIAppsAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * The seamless checkout's sheet of installed UPI apps; a tapped app is paid with through owner.
 */
public final class UPIAppsBottomSheetDialog extends BottomSheetDialog {
    public final CFDropSeamlessActivity owner;
    public final ArrayList apps;

    public UPIAppsBottomSheetDialog(CFDropSeamlessActivity owner, ArrayList apps) {
        super(owner);
        this.owner = owner;
        this.apps = apps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty list gives an empty sheet.
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's listener wraps this sheet, which is how a tapped app gets back to owner.
        list.setAdapter(new UPIAppsAdapter(apps, new UPIAppSelectionListener(this)));
        setContentView(list);
    }
}
