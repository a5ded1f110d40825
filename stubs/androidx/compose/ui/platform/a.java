// Stand-in for compose-ui AbstractComposeView (R8 name androidx.compose.ui.platform.a).
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

public class a extends FrameLayout {
    public a(Context context) {
        super(context);
    }
}
