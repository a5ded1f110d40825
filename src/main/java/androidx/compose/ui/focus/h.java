package androidx.compose.ui.focus;

/**
 * R8-merged holder of app code, kept under the name the callers use. Cashfree's card form keeps
 * the validated card in it: a_3 holder name, b number, c expiry month, d expiry year, e CVV.
 */
public final class h {

    public Object a_3;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public h() {
    }
}
