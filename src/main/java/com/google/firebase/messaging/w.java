package com.google.firebase.messaging;

/**
 * OTP-assist initiate response, its result part (R8 moved it here): a_3 the OTP submit URL, b_2 the
 * issuer URL, c_2 the Base64 ACS template, d_2 the post-to-bank form (com.payu.india.Model.i).
 */
public final class w {
    /**
     * All four fields are untyped; callers must cast to what they expect.
     */
    public Object a_3;
    public Object b_2;
    public Object c_2;
    public Object d_2;
}
