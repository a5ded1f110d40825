/*
 * Click listener for the checkout fragment's beneficiary verification choices. Modes 0, 1 and 2
 * start verification by net banking, debit card and Aadhaar respectively, each passing true as the
 * second argument. Any other mode raises the view model's close request. In every mode the view
 * model is read at click time, and the click does nothing if it is null.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.base.models.PayUBeneficiaryVerificationMode;
import com.payu.ui.viewmodel.BeneficiaryViewModel;

public final class BeneficiaryVerificationClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * The fragment's view model is read on each click rather than at construction, so a view model
     * set after this listener is built is still used.
     */
    public final CheckoutFragment fragment;

    public BeneficiaryVerificationClickListener(CheckoutFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                BeneficiaryViewModel beneficiaryViewModel = fragment.beneficiaryViewModel;
                if (beneficiaryViewModel != null) {
                    beneficiaryViewModel.verifyBeneficiary(PayUBeneficiaryVerificationMode.NET_BANKING,
                        true
                    );
                }
                return;
            }

            case 1: {
                BeneficiaryViewModel beneficiaryViewModel = fragment.beneficiaryViewModel;
                if (beneficiaryViewModel != null) {
                    beneficiaryViewModel.verifyBeneficiary(PayUBeneficiaryVerificationMode.DEBIT_CARD,
                        true
                    );
                }
                return;
            }

            case 2: {
                BeneficiaryViewModel beneficiaryViewModel = fragment.beneficiaryViewModel;
                if (beneficiaryViewModel != null) {
                    beneficiaryViewModel.verifyBeneficiary(PayUBeneficiaryVerificationMode.AADHAAR,
                        true
                    );
                }
                return;
            }

            // Covers every mode above 2; for example, mode 3 closes instead of verifying.
            default: {
                BeneficiaryViewModel beneficiaryViewModel = fragment.beneficiaryViewModel;
                if (beneficiaryViewModel != null) {
                    beneficiaryViewModel.closeRequest.setValue(Boolean.TRUE);
                }
                return;
            }
        }
    }
}
