package com.cashfree.pg.ui.hidden.checkout.subview.payment;

/**
 * The tag a bank card and the net banking pay button carry: the bank code, its icon URL and its
 * name.
 */
public final class NetBankingOptionTag {

    /**
     * Fixed at construction; a view's tag carries the code, icon URL and name to its click
     * handler.
     */
    public final int code;
    public final String imageUrl;
    public final String name;

    public NetBankingOptionTag(int code, String imageUrl, String name) {
        this.code = code;
        this.imageUrl = imageUrl;
        this.name = name;
    }
}
