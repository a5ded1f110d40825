package com.cashfree.pg.core.hidden.utils;

import com.cashfree.pg.core.R;

/**
 * Card networks the form recognises, each with the icon shown beside the number (none for an
 * unknown card).
 */
public enum CardType {
    /**
     * getCardTypeByName matches constant names, so renaming one changes which networks resolve.
     */
    VISA(R.drawable.cf_ic_card_visa),
    MASTERCARD(R.drawable.cf_ic_card_mastercard),
    AMEX(R.drawable.cf_ic_card_amex),
    DINERSCLUB(R.drawable.cf_ic_card_diners),
    RUPAY(R.drawable.cf_ic_card_rupay),
    DISCOVER(R.drawable.cf_ic_card_discover),
    JCB(R.drawable.cf_ic_card_jcb),
    MAESTRO(R.drawable.cf_ic_card_maestro),
    /**
     * UNKNOWN has no icon, so getFrontResource returns null and callers must check before using
     * it.
     */
    UNKNOWN(null);

    /**
     * This is a boxed Integer so that UNKNOWN can hold null.
     */
    private final Integer frontResource;

    CardType(Integer frontResource) {
        this.frontResource = frontResource;
    }

    public Integer getFrontResource() {
        return frontResource;
    }
}
