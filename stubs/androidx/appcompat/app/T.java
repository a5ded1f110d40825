// Stand-in for androidx.appcompat.app.ToolbarActionBar (R8 name T): b is the window callback, A() the toolbar's menu.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class T {
    public final Window.Callback b;
    public final Menu menu;

    public T(Window.Callback callback, Menu menu) {
        this.b = callback;
        this.menu = menu;
    }

    public Menu A() {
        return menu;
    }
}
