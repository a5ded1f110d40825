// Stand-in for androidx.core.view.OnApplyWindowInsetsListener under its R8 name t (WindowInsetsCompat as v0).
package androidx.core.view;

import android.view.View;

public interface t {
    v0 m(View view, v0 insets);
}
