// Stand-in for androidx.appcompat.widget.SearchView: s() updates the focused state of its query field.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public boolean focusedState;

    public SearchView(Context context) {
        super(context);
    }

    public void s() {
        focusedState = hasFocus();
        refreshDrawableState();
    }
}
