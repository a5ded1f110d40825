// Stand-in for a ViewCompat helper of androidx core (AAR), R8 name J: i(view, tint) sets the
// background tint.
package androidx.core.view;

import android.content.res.ColorStateList;
import android.view.View;

public final class J {
    private J() {
    }

    public static void i(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }
}
