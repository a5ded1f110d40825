package com.payu.india.Model;

/**
 * R8-merged holder; in datatransport's component it is the WorkInitializer factory over four providers.
 */
public final class g0 {

    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public g0(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
