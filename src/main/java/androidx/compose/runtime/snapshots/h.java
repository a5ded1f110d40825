/*
 * Base type whose instances carry an int id b, an m set a and an index d. When the id is nonzero,
 * the constructor registers a member of the set in o.e and keeps the returned index, and o later
 * releases it through o.u. Shared state in o (the lock o.b, the current holder o.a and the set
 * o.c) is changed here, while subclasses supply the abstract operations.
 */
package androidx.compose.runtime.snapshots;

import kotlin.jvm.functions.Function1;

public abstract class h {
    public m a;
    public int b;
    /**
     * Index returned by o.e.a, or -1 when the id was 0 or the index has been released.
     */
    public int d;
    public boolean c_2;

    public static void p(h snapshot) {
        o.a.y(snapshot);
    }

    public abstract void c();

    public abstract void k();

    /**
     * Updates o.c and releases the index together under o.b, as one step for other code that takes
     * the same lock.
     */
    public final void a() {
        synchronized (o.b) {
            b();
            o();
        }
    }

    public abstract Function1 f();

    public int d() {
        return this.b;
    }

    public m e() {
        return this.a;
    }

    public int h() {
        return 0;
    }

    public abstract Function1 i();

    public abstract boolean g();

    public abstract void l();

    public void b() {
        o.c = o.c.b(d());
    }

    public abstract void n(B record);

    public void o() {
        // Resets d to -1 after releasing, so a second call does not release the same index again.
        int index = this.d;
        if (index >= 0) {
            o.u(index);
            this.d = -1;
        }
    }

    public void q(int b) {
        this.b = b;
    }

    public void r(m a) {
        this.a = a;
    }

    public void s(int i) {
        // Always throws here; only an override can accept a write count.
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    /**
     * Installs this as current in o.a and returns the previous one so the caller can put it back,
     * for example through p.
     */
    public final h j() {
        com.payu.ui.k current = o.a;
        h previous = (h) current.get();
        current.y(this);
        return previous;
    }

    public h(int b, m a) {
        this.a = a;
        this.b = b;
        int index;
        if (b != 0) {
            m set = e();
            com.payu.ui.k current = o.a;
            // take the first id of the set: the array if present, else the lowest set bit of the two masks
            int offset = set.c;
            int[] ids = set.d;
            if (ids != null) {
                b = ids[0];
            } else {
                long lowBits = set.b;
                int numberOfTrailingZeros;
                if (lowBits != 0L) {
                    numberOfTrailingZeros = Long.numberOfTrailingZeros(lowBits);
                    b = numberOfTrailingZeros + offset;
                } else {
                    long highBits = set.a_3;
                    if (highBits != 0L) {
                        // The high mask covers ids from offset + 64 upward; with offset 100, an
                        // empty low mask and highBits 8, the id is 100 + 64 + 3 = 167.
                        offset += 64;
                        numberOfTrailingZeros = Long.numberOfTrailingZeros(highBits);
                        b = numberOfTrailingZeros + offset;
                    }
                }
            }
            // If the set has no array and both masks are zero, b still holds the snapshot's own id
            // and that id is registered.
            synchronized (o.b) {
                index = o.e.a(b);
            }
        } else {
            index = -1;
        }
        this.d = index;
    }

    public abstract h t(Function1 function1);

    public abstract void m();
}
