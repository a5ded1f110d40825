package com.cashfree.pg.ui.hidden.utils;

/**
 * Net banking bank icons on Cashfree's asset host, keyed by the bank's nick.
 */
public final class BankIconUtils {

    private BankIconUtils() {
    }

    /** The bank icon in the given size folder, e.g. ("hdfc", "128/") gives ".../bank/128/hdfc.png". */
    public static String getUrlFromKey(String nick, String size) {
        // size is a folder with its trailing slash; without the slash, folder and nick run
        // together.
        return ImageUrlUtil.iconUrl("bank/", nick, size);
    }
}
