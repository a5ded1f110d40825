/*
 * Click listener for the add-card fragment, with behaviour chosen by mode. Modes 0 and 1 open the
 * global vault settings, and modes 2 and 3 raise the card view model's refresh request. Mode 4
 * marks the card to be saved, refreshes and submits; any other mode refreshes and submits. View
 * models are fetched from the fragment on each click, and a null one skips only the steps that use
 * it.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.CardPaymentViewModel;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class PaymentActionClickListener implements View.OnClickListener {

    public final int mode;
    public final AddCardFragment fragment;

    public PaymentActionClickListener(AddCardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                PaymentViewModel sharedViewModel = fragment.getSharedViewModel();
                if (sharedViewModel != null) {
                    sharedViewModel.openGlobalVaultSettings();
                }
                return;
            }

            case 1: {
                PaymentViewModel sharedViewModel = fragment.getSharedViewModel();
                if (sharedViewModel != null) {
                    sharedViewModel.openGlobalVaultSettings();
                }
                return;
            }

            case 2: {
                CardPaymentViewModel cardViewModel = fragment.getCardViewModel();
                if (cardViewModel != null) {
                    cardViewModel.refreshRequest.setValue(Boolean.TRUE);
                }
                return;
            }

            case 3: {
                CardPaymentViewModel cardViewModel = fragment.getCardViewModel();
                if (cardViewModel != null) {
                    cardViewModel.refreshRequest.setValue(Boolean.TRUE);
                }
                return;
            }

            // Sets the save-card flag on both the card option that is paid and the selected option
            // before the refresh, so the payment carries it.
            case 4: {
                AddCardFragment addCardFragment = fragment;
                CardPaymentViewModel cardViewModel = addCardFragment.getCardViewModel();
                if (cardViewModel != null) {
                    // getCardOption is used without a null check, so the card view model must
                    // already hold a card option when mode 4 is clicked.
                    cardViewModel.getCardOption().setShouldSaveCard(true);
                    PaymentOption selectedOption = addCardFragment.getSelectedPaymentOption();
                    if (selectedOption != null) {
                        selectedOption.setShouldSaveCard(true);
                    }
                    cardViewModel.refreshRequest.setValue(Boolean.TRUE);
                }
                // Submission runs even when the card view model is null. The save flag and refresh
                // are then skipped, but payment still goes ahead.
                addCardFragment.submitCardPayment();
                return;
            }
            // Covers every mode above 4. It behaves like mode 4, except that the card is not
            // marked for saving.
            default: {
                AddCardFragment addCardFragment = fragment;
                CardPaymentViewModel cardViewModel = addCardFragment.getCardViewModel();
                if (cardViewModel != null) {
                    cardViewModel.refreshRequest.setValue(Boolean.TRUE);
                }
                // This runs after the refresh request. setValue dispatches at once, so refresh
                // observers have already run before submission starts.
                addCardFragment.submitCardPayment();
                return;
            }
        }
    }
}
