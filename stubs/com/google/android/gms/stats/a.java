// Stand-in for com.google.android.gms.stats.WakeLock (R8 name a): a_3 lock, j tag, b() held, d() release, c_2 count, e() clear.
package com.google.android.gms.stats;

public class a {
    public final Object a_3 = new Object();
    public final String j;
    public int c_2;
    public int held;

    public a(String tag) {
        this.j = tag;
    }

    public boolean b() {
        return held > 0;
    }

    public void d() {
        held--;
    }

    public void e() {
        held = 0;
    }
}
