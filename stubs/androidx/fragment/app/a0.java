// Stand-in for the FragmentManager menu provider (R8 name androidx.fragment.app.a0): a is the manager side that prepares the menu.
package androidx.fragment.app;

import androidx.appcompat.view.menu.n;

public class a0 implements androidx.core.view.n {
    public interface Host {
        void t(n menu);
    }

    public final Host a;

    public a0(Host a) {
        this.a = a;
    }
}
