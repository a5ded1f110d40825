/*
 * Shows a layout in a rounded bottom-sheet dialog and passes the inflated view to a listener for
 * binding. A factory method stores the layout id in the fragment's arguments, and onCreateView
 * reads it back. The listener and the optional manager are held in plain fields. While attached,
 * the sheet is kept in the manager's open-sheet list, so the manager can see which sheets are
 * showing. The listener hears of attach, detach and user cancels.
 */
package com.payu.ui.model.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.commonui.Styles;
import com.payu.ui.model.managers.BottomSheetManager;

/**
 * A bottom sheet with rounded corners that inflates the layout it was made for and hands the view
 * to its listener, telling it when the sheet attaches, detaches and is closed by the user.
 */
public class RoundedCornerBottomSheet extends BottomSheetDialogFragment {
    /**
     * Bundle key that newInstance writes and onCreateView reads; both must use the same key.
     */
    private static final String ARG_LAYOUT_ID = "layoutId";

    public interface OnBottomSheetListener {
        void getInflatedView(View view, RoundedCornerBottomSheet roundedCornerBottomSheet);

        void handleBottomSheetClose();

        void bottomSheetAttach();

        void bottomSheetDetach();
    }

    private OnBottomSheetListener listener;
    private BottomSheetManager bottomSheetManager;

    public static RoundedCornerBottomSheet newInstance(int layoutId) {
        // The id goes in the arguments bundle rather than a field, so onCreateView can find it;
        // requireArguments throws for a sheet built with the bare constructor.
        RoundedCornerBottomSheet sheet = new RoundedCornerBottomSheet();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_LAYOUT_ID, layoutId);
        sheet.setArguments(arguments);
        return sheet;
    }

    public static RoundedCornerBottomSheet newInstance(int layoutId, BottomSheetManager bottomSheetManager) {
        // With a manager and no listener, there are no callbacks until setListener is called.
        RoundedCornerBottomSheet sheet = newInstance(layoutId);
        sheet.bottomSheetManager = bottomSheetManager;
        return sheet;
    }

    public static RoundedCornerBottomSheet newInstance(int layoutId, OnBottomSheetListener listener) {
        RoundedCornerBottomSheet sheet = newInstance(layoutId);
        sheet.listener = listener;
        return sheet;
    }

    public OnBottomSheetListener getListener() {
        return listener;
    }

    public void setListener(OnBottomSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public int getTheme() {
        return Styles.PayU_BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passing getTheme gives the dialog the PayU bottom-sheet theme that getTheme returns.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onDetach removes what this adds, so the open-sheet list holds only attached sheets.
        if (bottomSheetManager != null) {
            bottomSheetManager.getOpenSheets().add(this);
        }
        if (listener != null) {
            listener.bottomSheetAttach();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the dialog itself.
        return inflater.inflate(requireArguments().getInt(ARG_LAYOUT_ID), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            listener.getInflatedView(view, this);
        }
    }

    /** A close by the user (back key or outside touch) is reported to the listener. */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Closing through dismiss, as hideBottomSheet does, does not reach here, so
        // handleBottomSheetClose fires only on a user cancel.
        super.onCancel(dialogInterface);
        if (listener != null) {
            listener.handleBottomSheetClose();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (bottomSheetManager != null) {
            bottomSheetManager.getOpenSheets().remove(this);
        }
        if (listener != null) {
            listener.bottomSheetDetach();
        }
    }

    /** Slides the sheet out of view and closes it. */
    public void hideBottomSheet() {
        Dialog dialog = getDialog();
        // getDialog is null before the sheet shows; the instanceof test skips both null and other
        // dialogs, but dismiss still runs.
        if (dialog instanceof BottomSheetDialog) {
            ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        dismiss();
    }
}
