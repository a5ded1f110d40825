// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl (R8 name I): l is its window; t(menu) closes the action menu.
package androidx.appcompat.app;

import android.view.Window;
import androidx.appcompat.view.menu.n;

public class I {
    public Window l;
    public n closedMenu;

    public void t(n menu) {
        closedMenu = menu;
    }
}
