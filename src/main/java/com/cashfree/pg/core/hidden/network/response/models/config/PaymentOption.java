package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * One bank, wallet or pay-later provider the order can be paid with: its nick (the key of its
 * icon and the id sent with the payment), the name shown, its code and its name without the
 * provider's suffixes.
 */
public final class PaymentOption {

    private final String nick;
    private final String display;
    /**
     * The code is a primitive int, so it is never null. The other three values may be.
     */
    private final int code;
    private final String sanitizedName;

    public PaymentOption(String nick, String display, int code, String sanitizedName) {
        this.nick = nick;
        this.display = display;
        this.code = code;
        this.sanitizedName = sanitizedName;
    }

    public String getNick() {
        return nick;
    }

    public String getDisplay() {
        return display;
    }

    public int getCode() {
        return code;
    }

    public String getSanitizedName() {
        return sanitizedName;
    }
}
