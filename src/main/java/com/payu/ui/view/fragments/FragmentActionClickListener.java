/*
 * Click handler for the wallet fragment, whose action is fixed by the mode given at construction.
 * The view model is read at click time, and a null one turns modes 0 and 1 into no-ops.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel;

/**
 * Modes 0 and 1 (the global-vault phone and settings icons) open the global-vault settings, 2 opens the privacy page, and any other mode submits the payment with
 * false.
 */
public final class FragmentActionClickListener implements View.OnClickListener {

    public final int mode;
    public final WalletFragment fragment;

    public FragmentActionClickListener(WalletFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                PaymentViewModel sharedViewModel = fragment.sharedViewModel;
                if (sharedViewModel != null) {
                    sharedViewModel.openGlobalVaultSettings();
                }
                return;
            }

            case 1: {
                PaymentViewModel sharedViewModel = fragment.sharedViewModel;
                if (sharedViewModel != null) {
                    sharedViewModel.openGlobalVaultSettings();
                }
                return;
            }

            case 2:
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                ViewUtils.INSTANCE.openPrivacyUrl(fragment.requireActivity());
                return;

            default:
                // Every mode above 2 lands here and always submits, with no view-model check.
                fragment.submitPayment(false);
                return;
        }
    }
}
