// Stand-in for androidx.recyclerview.widget.DividerItemDecoration (androidx.recyclerview AAR), R8
// name i: a item decoration whose divider drawable is field a.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class i extends RecyclerView.ItemDecoration {
    public Drawable a;

    public i(Context context) {
    }
}
