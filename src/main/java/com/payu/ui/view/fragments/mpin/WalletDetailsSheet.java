/*
 * Fills a bottom sheet with one wallet's name, balance and top-up amount from mPinData, and wires
 * its MPIN field, three action views and two view-model streams. Typed text passes through a
 * length filter and a watcher that enables the primary button only at the exact MPIN length.
 * Clicks go to EnterMPinClickListener in modes 0 to 2. Loading and MPIN-error changes from the
 * activity-scoped PaymentViewModel reach ViewStateObserver in modes 0 and 1. View fields stay null
 * until onViewCreated assigns them.
 */
package com.payu.ui.view.fragments.mpin;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.ui.R;
import com.payu.ui.model.models.EnterMPinData;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel;

/**
 * Sheet of an OLW wallet that asks for the MPIN, and, when the balance is short, confirms the
 * top-up amount first. The primary button verifies the MPIN (enabled once mPinLength digits are
 * typed), the re-action text resets the MPIN and the secondary button goes back. mPinData must be
 * set before the view is created.
 */
public final class WalletDetailsSheet extends BottomSheetDialogFragment {

    public PaymentViewModel viewModel;
    /**
     * Read only in onViewCreated. When it is null there, the sheet gets no texts, filters, watcher
     * or click listeners, though the two observers are still attached.
     */
    public EnterMPinData mPinData;

    public View progressLayout;
    public AppCompatImageView loaderImage;
    public View handleView;
    public View cardLayout;
    public View mainContainer;
    public View topUpContainer;
    public View buttonLayout;
    public View balanceWarning;
    public View topUpAmountContainer;
    public Button secondaryButton;
    public TextView errorText;
    public Button primaryButton;
    public EditText numberField;

    @Override
    public int getTheme() {
        return R.style.PayU_BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        // BottomSheetShowListener, in mode 0, is handed this dialog and runs when it is shown.
        dialog.setOnShowListener(new BottomSheetShowListener(dialog, 0));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payu_enter_mpin_bottomsheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached, and the view model cannot be scoped
        // without it, so the sheet stops here instead of failing later.
        if (activity == null) {
            throw new IllegalStateException("Invalid Activity");
        }
        // Scoped to the activity, this is the same PaymentViewModel instance that other fragments
        // of that activity get, so loading and error values set through it elsewhere are observed
        // below.
        viewModel = new ViewModelProvider(activity).get(PaymentViewModel.class);

        progressLayout = view.findViewById(R.id.llProgressScreen);
        loaderImage = view.findViewById(R.id.payu_loader);
        handleView = view.findViewById(R.id.viewHandle);
        cardLayout = view.findViewById(R.id.llWalletCard);
        mainContainer = view.findViewById(R.id.llEnterMPinContainer);
        buttonLayout = view.findViewById(R.id.llActionContainer);
        balanceWarning = view.findViewById(R.id.tvBalanceWarning);
        topUpAmountContainer = view.findViewById(R.id.llTopupAmountContainer);
        secondaryButton = view.findViewById(R.id.btnSecondaryAction);
        errorText = view.findViewById(R.id.etError);
        primaryButton = view.findViewById(R.id.btnAction);
        numberField = view.findViewById(R.id.etEnterMpin);

        EnterMPinData data = mPinData;
        if (data != null) {
            ((TextView) view.findViewById(R.id.tvWalletName)).setText(data.getBankName());
            ((TextView) view.findViewById(R.id.tvBalanceAmount)).setText(
                    Utils.INSTANCE.getFormattedAmount(data.getCurrentBalance(), requireContext()));
            ((TextView) view.findViewById(R.id.tvTopUpAmount)).setText(
                    Utils.INSTANCE.getFormattedAmount(data.getTopUpAmountNeeded(), requireContext()));
            balanceWarning.setVisibility(data.getShowInsufficientTag() ? View.VISIBLE : View.GONE);
            topUpAmountContainer.setVisibility(
                    data.getShowTopUpAmountConfirmation() ? View.VISIBLE : View.GONE);
            secondaryButton.setVisibility(data.getShowSecondaryButton() ? View.VISIBLE : View.GONE);

            numberField.setHint(data.getMPinHint());
            // The filter and the watcher below share getMPinLength. With a length of 4, a fifth
            // digit is refused, "123" keeps the button disabled and "1234" enables it.
            numberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.getMPinLength())});
            TextView reActionText = view.findViewById(R.id.tvReAction);
            reActionText.setText(data.getReActionText());
            primaryButton.setText(data.getActionText());

            // The MPIN can be verified only once it has its full length.
            ViewUtils.INSTANCE.disableView(primaryButton);
            // Every edit, deletions included, re-checks the length, so removing one digit from a
            // full MPIN disables the button again.
            numberField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == data.getMPinLength()) {
                        ViewUtils.INSTANCE.enableView(primaryButton);
                    } else {
                        ViewUtils.INSTANCE.disableView(primaryButton);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // All three listeners get the same data and differ only in the mode number: 0 for the
            // primary button, 1 for the re-action text and 2 for the secondary button.
            primaryButton.setOnClickListener(new EnterMPinClickListener(this, data, 0));
            reActionText.setOnClickListener(new EnterMPinClickListener(this, data, 1));
            secondaryButton.setOnClickListener(new EnterMPinClickListener(this, data, 2));
        }

        // Observing with the view's lifecycle owner instead of the fragment removes these
        // observers when the view is destroyed, so recreating the view does not stack a second
        // pair.
        viewModel.isLoading.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 0));
        viewModel.mPinErrorMessage.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 1));
    }
}
