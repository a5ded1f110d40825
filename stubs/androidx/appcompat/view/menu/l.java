// Stand-in for androidx.appcompat.view.menu.MenuBuilder.Callback (R8 name l).
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public interface l {
    boolean a(n menu, MenuItem item);

    void p(n menu);
}
