package com.payu.india.Model;

/**
 * OTP-assist initiate response, its metaData part (R8 name): a reference id, b status code
 * ("Enrolled", "pending" ...), c transaction status ("success" ...).
 */
public final class h {
    /**
     * Status texts come as sent, with mixed case ("Enrolled", "pending"), so compare their exact
     * spelling.
     */
    public String a;
    public String b;
    public String c;
}
