// Stand-in for androidx.appcompat.view.menu.MenuBuilder (R8 name n): a Menu.
package androidx.appcompat.view.menu;

import android.view.Menu;

public abstract class n implements Menu {
    // w() stops and v() restarts dispatching item changes while the menu is rebuilt.
    public boolean dispatchingStopped;

    public void w() {
        dispatchingStopped = true;
    }

    public void v() {
        dispatchingStopped = false;
    }
}
