// Stand-in for compose-ui AndroidViewHolder (R8 name androidx.compose.ui.viewinterop.o): a view hosted in
// a composition.
package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.widget.FrameLayout;

public class o extends FrameLayout {
    public o(Context context) {
        super(context);
    }
}
