package com.payu.india.Model.fetchConvenienceFee;

/**
 * Fee block of an OTP-assist initiate response (R8 name): a whether the native OTP flow applies,
 * b and c the fee text parts (currency, amount).
 */
public final class b {
    /**
     * Boxed Boolean, so it may hold null. Unboxing that into a boolean throws.
     */
    public Boolean a;
    public String b;
    public String c;
}
