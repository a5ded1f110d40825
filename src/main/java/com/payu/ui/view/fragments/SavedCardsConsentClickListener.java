/*
 * Click listener for the payment fragment. Mode 0 builds a SavedCardsFragment holding the shared
 * view model's current saved-card list and loads it through that view model. Any other mode stores
 * the user's consent as false.
 */
package com.payu.ui.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.payu.ui.model.utils.Utils;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.util.ArrayList;

public final class SavedCardsConsentClickListener implements View.OnClickListener {

    public final int mode;
    public final PaymentFragment fragment;

    public SavedCardsConsentClickListener(PaymentFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                PaymentFragment paymentFragment = fragment;
                PaymentViewModel sharedViewModel = paymentFragment.sharedViewModel;
                LiveData savedCardsData;
                ArrayList savedCards;
                // With no view model or no saved-cards LiveData, the list is null, and the null
                // list is still put in the bundle.
                if (sharedViewModel != null && (savedCardsData = sharedViewModel.savedCardsLiveData) != null) {
                    savedCards = (ArrayList) savedCardsData.getValue();
                } else {
                    savedCards = null;
                }
                Fragment savedCardsFragment = new SavedCardsFragment();
                Bundle bundle = new Bundle();
                // The list is stored under this key, so whatever reads these arguments must use
                // the same key.
                bundle.putParcelableArrayList("PayUSavedCards", savedCards);
                savedCardsFragment.setArguments(bundle);
                PaymentViewModel sharedViewModel1 = paymentFragment.sharedViewModel;
                if (sharedViewModel1 != null) {
                    // Without a view model, the fragment is built but never loaded.
                    sharedViewModel1.loadFragment(savedCardsFragment, null, null);
                }
                return;
            }
            default:
                // requireContext throws IllegalStateException if the fragment is detached when
                // clicked.
                Utils.INSTANCE.storeUserConsent(fragment.requireContext(), false);
                return;
        }
    }
}
