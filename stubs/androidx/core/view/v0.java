// Stand-in for androidx.core.view.WindowInsetsCompat under its R8 name v0: a its Impl (f(typeMask) = getInsets),
// a() = getSystemWindowInsetBottom. Inset sides: a left, b_2 top, c right, d bottom.
package androidx.core.view;

import android.view.WindowInsets;

public class v0 {

    public final Impl a;

    public v0(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    /** getSystemWindowInsetTop. */
    public int d() {
        return a.insets.getSystemWindowInsetTop();
    }

    public int a() {
        return a.insets.getSystemWindowInsetBottom();
    }

    public static class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** getInsets; the compat type bits equal the platform's WindowInsets.Type bits. */
        /** isConsumed. */
        public boolean n() {
            return insets.isConsumed();
        }

        public Sides f(int typeMask) {
            // Needs API 30 here; the library also computes insets on older releases.
            android.graphics.Insets value = insets.getInsets(typeMask);
            return new Sides(value.left, value.top, value.right, value.bottom);
        }
    }

    public static class Sides {
        public final int a;
        public final int b_2;
        public final int c;
        public final int d;

        Sides(int left, int top, int right, int bottom) {
            this.a = left;
            this.b_2 = top;
            this.c = right;
            this.d = bottom;
        }
    }
}
