/*
 * Lets a switch over PaymentType branch on fixed case numbers, indexed by each constant's ordinal.
 */
package com.payu.checkoutpro.reConverter;

import com.payu.base.models.PaymentType;

// Maps PaymentType ordinals to switch case numbers.
public abstract class PaymentTypeOrdinalMap {
    public static final int[] $SwitchMap$com$payu$base$models$PaymentType;

    static {
        // Constants not assigned below stay 0 and match no case; for example, UPI yields 3.
        int[] map = new int[PaymentType.values().length];
        map[PaymentType.CARD.ordinal()] = 1;
        map[PaymentType.NB.ordinal()] = 2;
        map[PaymentType.UPI.ordinal()] = 3;
        map[PaymentType.BNPL.ordinal()] = 4;
        map[PaymentType.WALLET.ordinal()] = 5;
        map[PaymentType.UPI_INTENT.ordinal()] = 6;
        $SwitchMap$com$payu$base$models$PaymentType = map;
    }
}
