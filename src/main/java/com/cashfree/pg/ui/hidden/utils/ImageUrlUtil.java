package com.cashfree.pg.ui.hidden.utils;

/**
 * Icon URLs of the checkout's payment options on Cashfree's asset host, keyed by the option's
 * nick; the host is rebased by NetworkRequest's base-url setting like every other Cashfree call.
 */
public final class ImageUrlUtil {

    /**
     * Package-private: BankIconUtils and PayLaterIconUtils build on it through iconUrl.
     */
    static final String ICON_HOST = "https://assets.cashfree.com/checkout/icons/";

    private ImageUrlUtil() {
    }

    /** The 128-pixel wallet icon, e.g. "phonepe" gives ".../wallet/128/phonepe.png". */
    public static String getUrlFromKey(String nick) {
        return getUrlFromKey(nick, "128/");
    }

    /** The wallet icon in the given size folder ("64/", "128/" ...). */
    public static String getUrlFromKey(String nick, String size) {
        return iconUrl("wallet/", nick, size);
    }

    static String iconUrl(String kind, String nick, String size) {
        // Joined as host + kind + size + nick + ".png", so kind and size must each end in "/".
        // E.g. ("bank/", "hdfc", "64/") gives ".../bank/64/hdfc.png".
        return ICON_HOST + kind + size + nick + ".png";
    }
}
