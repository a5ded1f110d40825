// Stand-in for androidx.appcompat.app.AppCompatDialog (appcompat AAR, R8 name K): a plain framework Dialog.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class K extends Dialog {
    public K(Context context, int themeResId) {
        super(context, themeResId);
    }
}
