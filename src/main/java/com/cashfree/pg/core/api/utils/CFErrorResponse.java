package com.cashfree.pg.core.api.utils;

/**
 * An error as the merchant receives it: status, message, code and type, as the server names them.
 */
public final class CFErrorResponse {

    private final String status;
    private final String message;
    private final String code;
    private final String type;

    /**
     * All four are Strings in the order status, message, code, type, so a swapped argument still
     * compiles.
     */
    public CFErrorResponse(String status, String message, String code, String type) {
        this.status = status;
        this.message = message;
        this.code = code;
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}
