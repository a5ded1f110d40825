/*
 * Bottom sheet dialog fragment that displays a status from SimpleStatusBottomSheetData: a title, a
 * message, a status icon and a background tint for the info container. After binding, it posts a
 * delayed task on the main thread for the data's dismiss interval and makes itself non-cancelable.
 * The activity's PaymentViewModel is fetched first; without an activity, setup fails with an
 * exception rethrown unchecked.
 */
package com.payu.ui.view.fragments.mpin;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.ui.LayoutIds;
import com.payu.ui.StyleIds;
import com.payu.ui.ViewIds;
import com.payu.ui.model.models.SimpleStatusBottomSheetData;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class SimpleStatusBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Filled from the host activity's ViewModelProvider in onViewCreated, so it is the same
     * instance other users of that activity's provider get.
     */
    public PaymentViewModel viewModel;
    /**
     * Must be set before onViewCreated; if null, setup returns early and none of the view fields
     * are bound.
     */
    public SimpleStatusBottomSheetData bottomSheetData;

    public ImageView iconView;
    public TextView headerView;
    public TextView subheaderView;
    public LinearLayout infoContainer;

    @Override
    public int getTheme() {
        return StyleIds.PayU_BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(
                requireContext(),
                StyleIds.PayU_BottomSheetDialogTheme
        );

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(
                LayoutIds.payu_layout_mpin_set_status_bottomsheet,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);

            FragmentActivity activity = getActivity();
            if ((activity != null) && (
                    (viewModel = (new ViewModelProvider(activity).get(
                            PaymentViewModel.class))) != null)) {

                // This early return also skips setCancelable(false), so a sheet without data keeps
                // the default cancel behaviour.
                if (bottomSheetData == null) {
                    return;
                }

                // Initialize views
                iconView = getView() != null ? getView().findViewById(
                        ViewIds.ivHeaderIcon) : null;
                // getView() here returns the view just created; each lookup stays null if the
                // layout lacks that id, and the setters below skip null views.
                headerView = getView() != null ? getView().findViewById(
                        ViewIds.tvHeader) : null;
                subheaderView = getView() != null ? getView().findViewById(
                        ViewIds.tvSubheader) : null;
                infoContainer = getView() != null ? getView().findViewById(
                        ViewIds.llStatusInfoContainer) : null;

                // Set data to views
                if (headerView != null) {
                    headerView.setText(bottomSheetData.getTitle());
                }
                if (subheaderView != null) {
                    subheaderView.setText(bottomSheetData.getMessage());
                }
                if (iconView != null) {
                    // getStatusIcon and getBgColor are used as resource ids; an id that does not
                    // resolve makes getDrawable or getColor throw, which reaches the catch below.
                    iconView.setBackground(requireContext().getDrawable(
                            bottomSheetData.getStatusIcon()));
                }

                // Set background color for the info container
                int bgColor = requireContext().getColor(bottomSheetData.getBgColor());
                if (infoContainer != null) {
                    infoContainer.setBackgroundTintList(ColorStateList.valueOf(bgColor));
                }

                // Handle auto close after dismissInterval
                if (viewModel != null) {
                    // Used as the delay in milliseconds, as postDelayed expects; for example 3000
                    // runs the posted task about three seconds after the view is set up.
                    long dismissInterval = bottomSheetData.getDismissInterval();
                    // The fragment and its data are passed here as constructor arguments, and the
                    // result goes into the object posted below.
                    androidx.compose.animation.core.g postDelayed = new androidx.compose.animation.core.g(
                            24, this, bottomSheetData);
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new com.google.android.material.sidesheet.d(postDelayed,
                                    20), dismissInterval);
                }

                // Set after the delayed task is posted, so back presses and outside touches cannot
                // dismiss the sheet.
                this.setCancelable(false);
                return;
            }
            throw new Exception("Invalid Activity");
        } catch (Throwable throwable) {
            // The Invalid Activity exception and any other failure above leave onViewCreated
            // through sneakyThrow without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
