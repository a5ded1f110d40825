/*
 * Lookup table, filled once when the class loads, that gives NET_BANKING case 1 and DEBIT_CARD
 * case 2.
 */
package com.payu.ui.view.fragments;

import com.payu.base.models.PayUBeneficiaryVerificationMode;

/**
 * Maps {@link PayUBeneficiaryVerificationMode} ordinals to switch case numbers.
 */
public abstract class BeneficiaryVerificationModeMap {

    public static final int[] $SwitchMap$com$payu$base$models$PayUBeneficiaryVerificationMode;

    static {
        // Every other mode, such as AADHAAR, stays 0, matches no numbered case and so falls to the
        // default branch.
        int[] caseNumbers = new int[PayUBeneficiaryVerificationMode.values().length];
        caseNumbers[PayUBeneficiaryVerificationMode.NET_BANKING.ordinal()] = 1;
        caseNumbers[PayUBeneficiaryVerificationMode.DEBIT_CARD.ordinal()] = 2;
        $SwitchMap$com$payu$base$models$PayUBeneficiaryVerificationMode = caseNumbers;
    }

}
