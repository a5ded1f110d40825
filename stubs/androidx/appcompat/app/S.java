// Stand-in for R8 class androidx.appcompat.app.S: a (provider, tag) holder that also serves as Toolbar's menu-mode callback.
package androidx.appcompat.app;

import androidx.appcompat.view.menu.n;

public class S implements javax.inject.Provider<Object> {
    public final Object a;
    public final int b;
    public n lastMenu;

    public S(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object get() {
        return a instanceof javax.inject.Provider ? ((javax.inject.Provider<?>) a).get() : a;
    }

    public void p(n menu) {
        lastMenu = menu;
    }
}
