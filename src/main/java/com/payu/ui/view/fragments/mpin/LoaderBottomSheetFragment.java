/*
 * Bottom sheet dialog fragment that shows a loader: it inflates the loader layout, applies the
 * shared PayU dialog settings to the loader image, shows the message from loaderData if set, and
 * records a screen name on the activity's PaymentViewModel. A missing activity ends view setup
 * with an exception that is rethrown unchecked.
 */
package com.payu.ui.view.fragments.mpin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.ui.LayoutIds;
import com.payu.ui.StyleIds;
import com.payu.ui.ViewIds;
import com.payu.ui.model.models.BottomSheetLoaderData;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class LoaderBottomSheetFragment extends BottomSheetDialogFragment {

    /** The text shown under the loader, if any. */
    public BottomSheetLoaderData loaderData;

    @Override
    public int getTheme() {
        return StyleIds.PayU_BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built with the same theme that getTheme returns, so the dialog and the fragment agree on
        // styling.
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
                LayoutIds.payu_bottomsheet_loader,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(View view, Bundle saveInstanceState) {
        try {
            super.onViewCreated(view, saveInstanceState);
            AppCompatImageView loaderImage = view.findViewById(
                    ViewIds.payu_loader
            );
            ViewUtils.INSTANCE.setPayUDialogSettings$one_payu_ui_sdk_android_release(loaderImage,
                    requireActivity());
            TextView messageView = view.findViewById(ViewIds.tvLoaderMessage);
            // loaderData is read only here, so it must be set before the view is created; a null
            // loaderData or missing message view leaves the layout's own text in place.
            if (loaderData != null && messageView != null) {
                messageView.setText(loaderData.getMessage());
            }
            FragmentActivity activity = getActivity();
            PaymentViewModel viewModel;
            // The message is already set before this check, so it is applied even when the
            // activity is missing and setup then fails.
            if ((activity != null)
                    && ((viewModel = new ViewModelProvider(activity).get(
                    PaymentViewModel.class)) != null)) {
                viewModel.screenName.setValue("L1 Checkout Screen");
            } else {
                throw new Exception("Invalid Activity");
            }
        } catch (Throwable throwable) {
            // Any Throwable, including the checked Exception above, leaves onViewCreated as the
            // same object, undeclared, through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
