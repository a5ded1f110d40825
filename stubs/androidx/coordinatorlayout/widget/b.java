// Stand-in for CoordinatorLayout.Behavior (R8 name b): by default a child's behavior leaves the insets as they are.
package androidx.coordinatorlayout.widget;

import android.view.View;

public class b {
    public androidx.core.view.v0 onApplyWindowInsets(CoordinatorLayout parent, View child, androidx.core.view.v0 insets) {
        return insets;
    }
}
