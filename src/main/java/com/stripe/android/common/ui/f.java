/*
 * Packages one of two composable calls as a two-argument function. The first constructor sets
 * selector a to 0 and routes invoke to PrimaryButtonKt.a, and the second sets it to 1 and routes
 * to DropdownFieldUIKt.g. Both constructors fill the same seven stored values, with h holding a z
 * in the first case and an Integer in the second.
 */
package com.stripe.android.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.z;

import com.stripe.android.uicore.elements.DropdownFieldUIKt;

public final class f implements kotlin.jvm.functions.Function2 {
    public final String c;
    /**
     * Declared as Object because each constructor stores a different type here. invoke casts it
     * back according to a.
     */
    public final Object h;
    public final boolean b;
    public final boolean e;
    public final long d;
    public final int a;
    public final boolean f;
    public final int g;

    public f(String label, long color, z value, boolean enabled, boolean readOnly, boolean isError, int changed) {
        this.a = 0;
        this.c = label;
        this.d = color;
        this.h = value;
        this.b = enabled;
        this.e = readOnly;
        this.f = isError;
        this.g = changed;
    }

    public f(Integer value, boolean enabled, String label, long color, boolean readOnly, boolean isError, int changed) {
        this.a = 1;
        this.h = value;
        this.b = enabled;
        this.c = label;
        this.d = color;
        this.e = readOnly;
        this.f = isError;
        this.g = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Only the two constructors assign a, to 0 or 1, so the default branch runs exactly when
        // the Integer constructor built this instance.
        switch (this.a) {
            case 0: {
                z value = (z) this.h;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = PrimaryButtonKt.a(c, d, value, b, e, f, g, composer, flags);
                return result;
            }
            default: {
                Integer value = (Integer) this.h;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = DropdownFieldUIKt.g(value, b, c, d, e, f, g, composer, flags);
                return result;
            }
        }
    }
}
