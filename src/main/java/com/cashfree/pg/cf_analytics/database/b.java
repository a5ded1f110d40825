package com.cashfree.pg.cf_analytics.database;

/**
 * One stored parameter of an analytics event (R8 name b): b its name, a_3, c, d and f its
 * properties, e its values as JSON text.
 */
public final class b {

    public String a_3;
    public String b;
    public String c;
    public String d;
    /**
     * Kept as text; parse it before reading the values.
     */
    public String e;
    public String f;
}
