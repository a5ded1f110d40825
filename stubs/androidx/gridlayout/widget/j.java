// Stand-in for androidx.gridlayout's GridLayout.LayoutParams (R8 name j): b_2 the column spec, a() centres the
// child in its cell (setGravity with the CENTER argument R8 folded in).
package androidx.gridlayout.widget;

import android.view.Gravity;

public class j extends android.widget.GridLayout.LayoutParams {
    public android.widget.GridLayout.Spec b_2;

    public j() {
        super();
    }

    public void a() {
        setGravity(Gravity.CENTER);
    }
}
