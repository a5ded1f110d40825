package com.payu.checkoutpro.models;

import com.payu.base.models.PaymentType;

/**
 * The payment-type switch of the post built once the payment hash is back (core.g tag 22): NB and
 * UPI intent 1 and 2, WALLET 4, CARD 5, UPI 6, EMI 7, SODEXO 8, CLOSED_LOOP_WALLET 9, BNPL 10,
 * OPEN_LOOP_WALLET 11.
 */
public final class C {

    public static final int[] $SwitchMap$com$payu$base$models$PaymentType;

    static {
        // Sized by the enum, so every ordinal has a slot. Types not set below stay 0, and a switch
        // over this array takes its default branch for them.
        int[] map = new int[PaymentType.values().length];
        map[PaymentType.NB.ordinal()] = 1;
        map[PaymentType.UPI_INTENT.ordinal()] = 2;
        map[PaymentType.WALLET.ordinal()] = 4;
        map[PaymentType.CARD.ordinal()] = 5;
        map[PaymentType.UPI.ordinal()] = 6;
        map[PaymentType.EMI.ordinal()] = 7;
        map[PaymentType.SODEXO.ordinal()] = 8;
        map[PaymentType.CLOSED_LOOP_WALLET.ordinal()] = 9;
        map[PaymentType.BNPL.ordinal()] = 10;
        map[PaymentType.OPEN_LOOP_WALLET.ordinal()] = 11;
        $SwitchMap$com$payu$base$models$PaymentType = map;
    }

    private C() {
    }
}
