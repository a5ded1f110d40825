// Stand-in for the gms location listener registration R8 named g: g its state and lock.
package com.google.android.gms.internal.location;

public class g {
    public final androidx.compose.foundation.text.selection.L g;

    public g(androidx.compose.foundation.text.selection.L state) {
        this.g = state;
    }
}
