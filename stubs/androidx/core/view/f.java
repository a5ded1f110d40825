// Stand-in for androidx.core.view.ContentInfoCompat (R8 name f): a wraps the platform content info.
package androidx.core.view;

public class f {
    public final Object a;

    public f(Object compat) {
        this.a = compat;
    }
}
