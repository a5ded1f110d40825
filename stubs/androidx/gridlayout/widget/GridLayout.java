// Stand-in for androidx.gridlayout's GridLayout on top of the framework GridLayout: l() is spec(start, size,
// alignment, weight), A the FILL alignment; a child added with j params takes j.b_2 as its column spec.
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GridLayout extends android.widget.GridLayout {
    public static final Alignment A = FILL;

    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Spec l(int start, int size, Alignment alignment, float weight) {
        return spec(start, size, alignment, weight);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (params instanceof j && ((j) params).b_2 != null) {
            ((j) params).columnSpec = ((j) params).b_2;
        }
        super.addView(child, index, params);
    }
}
