package com.payu.ui;

/**
 * R8-merged holder. Tag 21: datatransport's Uploader provider built from its three parts (a, b, c).
 */
public final class k {

    public final int tag;
    public Object a;
    public Object b;
    public Object c;

    /**
     * tag says which group of fields an instance uses; this constructor fills only a, b and c.
     */
    public k(Object a, Object b, Object c, int tag) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.tag = tag;
    }

    /** Tag 26: the loyalty-points HMAC session: b_2 the date header, c_2 the signature per command, d the HMAC user name. */
    public Object b_2;
    public Object c_2;
    public Object d;

    /**
     * The boolean is never read; every Object field stays null.
     */
    public k(int tag, boolean unused) {
        this.tag = tag;
    }

    /**
     * Tag 27: the CheckoutPro navigator: b_2 the API-layer holder, c_2 the handler of
     * payu_navigation_handler (where the next screen is built), d the main-thread handler it is
     * delivered on.
     */
    public k(Object apiLayerHolder) {
        this.tag = 27;
        this.b_2 = apiLayerHolder;
        // The handler is bound to the main looper, so whatever is posted to it runs on the UI
        // thread, whichever thread built this.
        this.d = new android.os.Handler(android.os.Looper.getMainLooper());
    }

    /** Tag 0: Compose's per-thread current snapshot; get() reads this thread's value, y sets it. */
    private final ThreadLocal<Object> perThread = new ThreadLocal<>();

    public Object get() {
        return perThread.get();
    }

    public void y(Object value) {
        perThread.set(value);
    }
}
