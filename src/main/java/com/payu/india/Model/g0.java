package com.payu.india.Model;

/**
 * R8-merged holder; in datatransport's component it is the WorkInitializer factory over four providers.
 */
public final class g0 {

    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    // As the OTP-assist initiate response: a_3 metaData (h), b result (firebase.messaging.w), c_2 fee block.
    public Object a_3;
    public Object c_2;

    public g0(Object a_3, Object b, Object c_2) {
        this(null, b, null, null);
        this.a_3 = a_3;
        this.c_2 = c_2;
    }

    public g0(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
