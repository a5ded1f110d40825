// Stand-in for com.google.android.material.resources.TextAppearanceFontCallback (R8 name a): c is onFontRetrieved.
package com.google.android.material.resources;

import android.graphics.Typeface;

public interface a {
    void c(Typeface typeface);
}
