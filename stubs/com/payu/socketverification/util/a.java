// Stand-in for outside helpers R8 moved into com.payu.socketverification.util.a: D is compose ui-text's
// TextStyle.resolveDefaults(style, layoutDirection), which fills the font attributes left unset.
package com.payu.socketverification.util;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;

public final class a {
    private a() {
    }

    public static androidx.compose.ui.text.z D(androidx.compose.ui.text.z style, androidx.compose.ui.unit.l layoutDirection) {
        androidx.compose.ui.text.z resolved = new androidx.compose.ui.text.z();
        SpanStyle span = style.a;
        resolved.a.f = span.f;
        resolved.a.c = span.c != null ? span.c : androidx.compose.ui.text.font.u.m;
        resolved.a.d = span.d != null ? span.d : new FontStyle(0);
        resolved.a.e_2 = span.e_2 != null ? span.e_2 : new FontSynthesis(1);
        return resolved;
    }
}
