/*
 * Shows a caller-chosen layout as a bottom sheet dialog and reports its view and its cancellation
 * to a BottomSheetListener. The layout resource id is read from the "layoutId" argument in
 * onCreate and inflated in onCreateView. Unless a listener is assigned before attach, onAttach
 * takes it from the host context. After the view is created, the listener receives it along with
 * the fragment.
 */
package com.payu.commonui.model.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.commonui.Styles;

public final class BottomSheetFragment extends BottomSheetDialogFragment {
    public BottomSheetListener listener;
    public Integer layoutId;
    @Override
    public int getTheme() {
        return Styles.PayU_BottomSheetDialogTheme;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener assigned directly before attach wins, and the host context is used only when
        // it implements the interface.
        if (this.listener == null && (context instanceof BottomSheetListener)) {
            this.listener = (BottomSheetListener) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        BottomSheetListener bottomSheetListener = this.listener;
        if (bottomSheetListener != null) {
            bottomSheetListener.handleBottomSheetClose();
        }

    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, layoutId keeps whatever was assigned, so onCreateView needs it
            // set here or directly before the view is created.
            this.layoutId = arguments.getInt("layoutId");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), Styles.PayU_BottomSheetDialogTheme);
        // Touches outside the sheet do not dismiss it.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.getBehavior().p(false);
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(this.layoutId.intValue(), container, false);
    }

    @Override
    public void onViewCreated(View inflatedView, Bundle bundle) {
        super.onViewCreated(inflatedView, bundle);
        BottomSheetListener bottomSheetListener = this.listener;
        if (bottomSheetListener != null) {
            bottomSheetListener.getInflatedView(inflatedView, this);
        }

    }
}
