// Stand-in for androidx.appcompat.view.menu.MenuBuilder (R8 name n): a Menu.
package androidx.appcompat.view.menu;

import android.view.Menu;

public abstract class n implements Menu {
    // w() stops and v() restarts dispatching item changes while the menu is rebuilt.
    public boolean dispatchingStopped;

    /** closeAllMenus was asked for (close(boolean), R8 name c). */
    public boolean closing;

    /** getRootMenu: a menu that is no submenu is its own root. */
    public n k() {
        return this;
    }

    public void c(boolean allMenusAreClosing) {
        closing = true;
    }

    public void w() {
        dispatchingStopped = true;
    }

    public void v() {
        dispatchingStopped = false;
    }
}
