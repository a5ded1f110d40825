// Stand-in for androidx.appcompat.widget.SwitchCompat (appcompat AAR): a two-state switch, here the
// platform Switch, which keeps its checked state and calls its OnCheckedChangeListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchCompat extends Switch {
    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
