// Stand-in for androidx.appcompat.widget.ForwardingListener (R8 name y0): d is the source view.
package androidx.appcompat.widget;

import android.view.View;

public class y0 {
    public final View d;

    public y0(View source) {
        this.d = source;
    }
}
