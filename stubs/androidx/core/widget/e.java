// Stand-in for androidx.core.widget.ListViewAutoScrollHelper (R8 name e): c and q the list, a its scroller, o running, m first frame, n cancel pending; e() whether it can scroll.
package androidx.core.widget;

import android.widget.ListView;
import androidx.appcompat.widget.w0;

public class e {
    public final a a = new a();
    public final w0 c;
    public final ListView q;
    public boolean o;
    public boolean m;
    public boolean n;

    public e(w0 list) {
        this.c = list;
        this.q = list;
    }

    public boolean e() {
        int count = q.getCount();
        if (count == 0) {
            return false;
        }
        if (a.d > 0) {
            return q.getFirstVisiblePosition() + q.getChildCount() < count
                    || q.getChildAt(q.getChildCount() - 1).getBottom() > q.getHeight();
        }
        return a.d < 0 && (q.getFirstVisiblePosition() > 0 || q.getChildAt(0).getTop() < 0);
    }
}
