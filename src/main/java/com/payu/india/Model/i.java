package com.payu.india.Model;

/**
 * The post-to-bank form of a 3DS fallback (R8 name): a MD, b PaReq, c TermUrl.
 */
public final class i {
    /**
     * Posted to the bank under the field names MD, PaReq and TermUrl, with exactly that case.
     */
    public String a;
    public String b;
    public String c;
}
