/*
 * Lookup table, filled once when the class loads, that numbers five tenure-eligibility states:
 * CardTenureEligibility 1, CardnumMobileTenureEligibility 2, CardMobileTenureEligibility 3,
 * MobilePanTenureEligibility 4 and CardnumTenureEligibility 5.
 */
package com.payu.ui.view.fragments;

import com.payu.base.models.PaymentState;

/**
 * Maps {@link PaymentState} ordinals to switch case numbers.
 */
public abstract class PaymentStateTenureMap {

    public static final int[] $SwitchMap$com$payu$base$models$PaymentState;

    static {
        // Every other state keeps 0 and falls to the default case.
        int[] caseNumbers = new int[PaymentState.values().length];
        caseNumbers[PaymentState.CardTenureEligibility.ordinal()] = 1;
        caseNumbers[PaymentState.CardnumMobileTenureEligibility.ordinal()] = 2;
        caseNumbers[PaymentState.CardMobileTenureEligibility.ordinal()] = 3;
        caseNumbers[PaymentState.MobilePanTenureEligibility.ordinal()] = 4;
        caseNumbers[PaymentState.CardnumTenureEligibility.ordinal()] = 5;
        $SwitchMap$com$payu$base$models$PaymentState = caseNumbers;
    }

}
