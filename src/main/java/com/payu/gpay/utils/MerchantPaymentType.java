/*
 * Three constants: cards and UPI together, UPI only, or cards only.
 */
package com.payu.gpay.utils;

public enum MerchantPaymentType {
    CARDS_UPI_BOTH,
    UPI_ONLY,
    CARDS_ONLY
}
