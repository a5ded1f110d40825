// Stand-in for com.google.android.material.progressindicator.BaseProgressIndicator (R8 name c): d_2 the show delay.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.view.View;

public class c extends View {
    public int d_2;

    public c(Context context) {
        super(context);
    }
}
