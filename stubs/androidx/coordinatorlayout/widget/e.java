// Stand-in for CoordinatorLayout.LayoutParams (R8 name e): a the child's behavior.
package androidx.coordinatorlayout.widget;

import android.view.ViewGroup;

public class e extends ViewGroup.MarginLayoutParams {
    public b a;

    public e(int width, int height) {
        super(width, height);
    }
}
