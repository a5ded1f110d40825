package com.cashfree.pg.image_caching;

/**
 * R8-merged class; in datatransport's component it is the event store factory over the context,
 * the schema provider and the clock.
 */
public final class a {

    public final Object a;
    public final Object b;
    public final Object c;

    public a(Object context, Object schema, Object clock) {
        this.a = context;
        this.b = schema;
        this.c = clock;
    }
}
