/*
 * Fixed table filled when the class loads: CARD 1, UPI 2, UPI_INTENT 3, NB 4, WALLET 5 and BNPL 6.
 */
package com.payu.ui.view.fragments;

import com.payu.base.models.PaymentType;

/**
 * Maps {@link PaymentType} ordinals to switch case numbers.
 */
public abstract class FullPaymentTypeMap {

    public static final int[] $SwitchMap$com$payu$base$models$PaymentType;

    static {
        // One slot per enum constant. Types left out, such as EMI, stay 0 and so match none of the
        // numbered cases.
        int[] caseNumbers = new int[PaymentType.values().length];
        caseNumbers[PaymentType.CARD.ordinal()] = 1;
        caseNumbers[PaymentType.UPI.ordinal()] = 2;
        caseNumbers[PaymentType.UPI_INTENT.ordinal()] = 3;
        caseNumbers[PaymentType.NB.ordinal()] = 4;
        caseNumbers[PaymentType.WALLET.ordinal()] = 5;
        caseNumbers[PaymentType.BNPL.ordinal()] = 6;
        $SwitchMap$com$payu$base$models$PaymentType = caseNumbers;
    }

}
