// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl (R8 name I): l is its window; t(menu) closes the action menu.
package androidx.appcompat.app;

import android.view.Window;
import androidx.appcompat.view.menu.n;

public class I {
    public Window l;
    public n closedMenu;
    // Y: an invalidate is pending; Z: mask of features (1 << id) whose panel menu must be rebuilt.
    public boolean Y;
    public int Z;
    public final java.util.List<Integer> invalidatedPanels = new java.util.ArrayList<>();

    public void x(int featureId) {
        invalidatedPanels.add(featureId);
    }

    public void t(n menu) {
        closedMenu = menu;
    }
}
