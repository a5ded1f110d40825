// Stand-in for androidx.drawerlayout.widget.DrawerLayout: d(gravity) finds a drawer, f(view) its lock mode, b(view) closes it, r children cancelled.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class DrawerLayout extends ViewGroup {
    public boolean r;
    public int lockMode;

    public DrawerLayout(Context context) {
        super(context);
    }

    public View d(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof d && ((d) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        return null;
    }

    /**
     * This ignores the drawer, while AndroidX keeps a lock mode per edge.
     */
    public int f(View drawer) {
        return lockMode;
    }

    public void b(View drawer) {
        ((d) drawer.getLayoutParams()).c = false;
        // The drawer jumps shut, while AndroidX animates the close.
        drawer.offsetLeftAndRight(((d) drawer.getLayoutParams()).gravity == 3 ? -drawer.getRight() : getWidth() - drawer.getLeft());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
