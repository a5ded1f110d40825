// Stand-in for appcompat AppCompatEditText's receive-content view (R8 name androidx.appcompat.widget.x).
package androidx.appcompat.widget;

import android.content.Context;

public class x extends android.widget.EditText {
    public x(Context context) {
        super(context);
    }
}
