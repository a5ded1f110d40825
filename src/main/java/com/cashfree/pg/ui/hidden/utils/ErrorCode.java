package com.cashfree.pg.ui.hidden.utils;

/**
 * Error codes of the server that the checkout treats specially; any other code is OTHER.
 */
public enum ErrorCode {
    upi_id_invalid,
    card_holder_name_invalid,
    card_number_invalid,
    phone_ineligible,
    action_cancelled,
    payment_failed_headless,
    OTHER;

    /**
     * Exact, case-sensitive match on the constant name. Null, unknown codes and the literal
     * "OTHER" all give OTHER.
     */
    public static ErrorCode getCode(String code) {
        if (code == null) {
            return OTHER;
        }
        for (ErrorCode errorCode : values()) {
            if (errorCode != OTHER && errorCode.name().equals(code)) {
                return errorCode;
            }
        }
        return OTHER;
    }
}
