// Stand-in for androidx.appcompat.widget.MenuItemHoverListener (R8 name H0).
package androidx.appcompat.widget;

import android.view.MenuItem;
import androidx.appcompat.view.menu.n;
import androidx.appcompat.view.menu.p;

public interface H0 {
    void d(n menu, p item);

    void i(n menu, MenuItem item);
}
