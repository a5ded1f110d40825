/*
 * Table filled once when the class loads: EMI is 1, UPI_INTENT 2, WALLET 3 and OPEN_LOOP_WALLET 4.
 */
package com.payu.ui.view.fragments;

import com.payu.base.models.PaymentType;

/**
 * Maps {@link PaymentType} ordinals to switch case numbers.
 */
public abstract class EmiPaymentTypeMap {

  public static final int[] $SwitchMap$com$payu$base$models$PaymentType;

  static {
    // Any other type, for example CARD, keeps 0 and reaches the default case.
    int[] caseNumbers = new int[PaymentType.values().length];
    caseNumbers[PaymentType.EMI.ordinal()] = 1;
    caseNumbers[PaymentType.UPI_INTENT.ordinal()] = 2;
    caseNumbers[PaymentType.WALLET.ordinal()] = 3;
    caseNumbers[PaymentType.OPEN_LOOP_WALLET.ordinal()] = 4;
    $SwitchMap$com$payu$base$models$PaymentType = caseNumbers;
  }

}
