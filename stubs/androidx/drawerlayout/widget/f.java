// Stand-in for androidx.drawerlayout.widget.DrawerLayout.ViewDragCallback (R8 name f): a gravity, b drag helper, d the layout.
package androidx.drawerlayout.widget;

import androidx.customview.widget.ViewDragHelper;

public class f {
    public final int a;
    public final ViewDragHelper b;
    public final DrawerLayout d;

    public f(int gravity, ViewDragHelper helper, DrawerLayout layout) {
        this.a = gravity;
        this.b = helper;
        this.d = layout;
    }
}
