// Stand-in for androidx.drawerlayout.widget.DrawerLayout.LayoutParams (R8 name d): c is isPeeking.
package androidx.drawerlayout.widget;

import android.view.ViewGroup;

public class d extends ViewGroup.MarginLayoutParams {
    public final int gravity;
    public boolean c;

    public d(int width, int height, int gravity) {
        super(width, height);
        this.gravity = gravity;
    }
}
