// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup (R8 name h): f its handler, h the shown menus (g).
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class h {
    public final Handler f = new Handler(Looper.getMainLooper());
    public final ArrayList h = new ArrayList();
}
