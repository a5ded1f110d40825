package com.payu.ui.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.payu.ui.viewmodel.PaymentViewModel;

/**
 * A checkout screen that works on the activity-scoped PaymentViewModel: sharedViewModel is the
 * host activity's model, so every screen of the checkout shares its state.
 */
public abstract class PaymentFragment extends Fragment {

    /**
     * Null until onViewCreated runs, so subclasses must read it only after calling
     * super.onViewCreated.
     */
    public PaymentViewModel sharedViewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider returns the activity's existing instance, so a recreated view keeps the
        // shared state.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
    }
}
