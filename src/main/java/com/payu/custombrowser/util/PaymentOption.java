package com.payu.custombrowser.util;

/**
 * UPI options the Custom Browser can hand to the UPI SDK.
 */
public enum PaymentOption {
    /**
     * ordinal() follows this declaration order, so reordering changes it.
     */
    TEZ,
    PHONEPE,
    SAMSUNGPAY
}
