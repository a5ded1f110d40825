// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (coordinatorlayout AAR): a
// FrameLayout that stacks its children.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only stacks children; the library positions them through their behaviors.
 */
public class CoordinatorLayout extends FrameLayout {
    /** The last window insets (o) and whether they have a top inset to draw the status bar into (p). */
    public androidx.core.view.v0 o;
    public boolean p;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
