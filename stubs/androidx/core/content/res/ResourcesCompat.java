// Stand-in for androidx.core.content.res.ResourcesCompat (androidx.core AAR): getFont loads a font resource.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
