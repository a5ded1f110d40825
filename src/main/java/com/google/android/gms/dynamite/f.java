package com.google.android.gms.dynamite;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** R8-merged helper: v loads a drawable resource with the context's theme (ContextCompat.getDrawable). */
public final class f {
    private f() {
    }

    public static Drawable v(Context context, int id) {
        // Context.getDrawable applies the context's theme and throws Resources.NotFoundException
        // when id names no drawable.
        return context.getDrawable(id);
    }
}
