/*
 * Fixed lookup table, filled once when the class loads, that gives UPI, WALLET, NB, BNPL and CARD
 * the case numbers 1 to 5.
 */
package com.payu.ui.view.fragments;

import com.payu.base.models.PaymentType;

/**
 * Maps {@link PaymentType} ordinals to switch case numbers.
 */
public abstract class BasicPaymentTypeMap {

  public static final int[] $SwitchMap$com$payu$base$models$PaymentType;

  static {
    // The table has one slot per enum constant. Types left out, such as EMI, keep 0, which matches
    // no numbered case.
    int[] caseNumbers = new int[PaymentType.values().length];
    caseNumbers[PaymentType.UPI.ordinal()] = 1;
    caseNumbers[PaymentType.WALLET.ordinal()] = 2;
    caseNumbers[PaymentType.NB.ordinal()] = 3;
    caseNumbers[PaymentType.BNPL.ordinal()] = 4;
    caseNumbers[PaymentType.CARD.ordinal()] = 5;
    $SwitchMap$com$payu$base$models$PaymentType = caseNumbers;
  }

}
