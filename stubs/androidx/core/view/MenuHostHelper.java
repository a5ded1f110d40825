// Stand-in for androidx.core.view.MenuHostHelper: b holds the menu providers added to a menu host.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList<n> b = new CopyOnWriteArrayList<>();
}
