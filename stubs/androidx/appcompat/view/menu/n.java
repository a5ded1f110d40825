// Stand-in for androidx.appcompat.view.menu.MenuBuilder (R8 name n): a Menu.
package androidx.appcompat.view.menu;

import android.view.Menu;

public abstract class n implements Menu {
}
