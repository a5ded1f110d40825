package com.cashfree.pg.ui.hidden.utils;

/**
 * Pay-later provider icons on Cashfree's asset host, keyed by the provider's nick.
 */
public final class PayLaterIconUtils {

    private PayLaterIconUtils() {
    }

    /** The 128-pixel provider icon, e.g. "simpl" gives ".../paylater/128/simpl.png". */
    public static String getUrlFromKey(String nick) {
        return ImageUrlUtil.iconUrl("paylater/", nick, "128/");
    }
}
