// Stand-in for androidx.core.view.ContentInfoCompat.BuilderCompat (R8 name c).
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface c {
    f build();

    void e(Uri linkUri);

    void f(int flags);

    void setExtras(Bundle extras);
}
