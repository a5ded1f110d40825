// Stand-in for androidx.customview.widget.ViewDragHelper: o the edge size, s(view,left,top) starts settling a view there.
package androidx.customview.widget;

import android.view.View;

public class ViewDragHelper {
    public int o;

    public ViewDragHelper(int edgeSize) {
        this.o = edgeSize;
    }

    public boolean s(View child, int left, int top) {
        // Jumps at once and returns false; the library animates, returning true while the view
        // still moves.
        child.offsetLeftAndRight(left - child.getLeft());
        child.offsetTopAndBottom(top - child.getTop());
        return false;
    }
}
