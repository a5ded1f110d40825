package com.payu.socketverification.util;

import android.util.Log;

/**
 * datatransport's logging helpers that R8 moved here: z makes the log tag, o logs a warning with one
 * argument; D is a compose text helper (below).
 */
public final class a {

    private a() {
    }

    /**
     * compose ui-text's TextStyle.resolveDefaults(style, layoutDirection), also moved here: the style with each
     * unset font attribute filled (weight normal, style normal, synthesis all).
     */
    public static androidx.compose.ui.text.z D(androidx.compose.ui.text.z style, androidx.compose.ui.unit.l layoutDirection) {
        // The result is a new object and the input style is not modified; layoutDirection is never
        // read.
        androidx.compose.ui.text.z resolved = new androidx.compose.ui.text.z();
        androidx.compose.ui.text.SpanStyle span = style.a;
        resolved.a.f = span.f;
        resolved.a.c = span.c != null ? span.c : androidx.compose.ui.text.font.u.m;
        resolved.a.d = span.d != null ? span.d : new androidx.compose.ui.text.font.FontStyle(0);
        resolved.a.e_2 = span.e_2 != null ? span.e_2 : new androidx.compose.ui.text.font.FontSynthesis(1);
        return resolved;
    }

    public static String z(String tag) {
        // Example: z("Uploader") returns "TransportRuntime.Uploader".
        return "TransportRuntime." + tag;
    }

    public static void o(String tag, String format, int argument) {
        String logTag = z(tag);
        // 5 is Log.WARN, and the text is formatted only when that level is enabled. The
        // 17-character prefix means a tag over 6 characters exceeds the 23-character limit that
        // older Android releases enforce here.
        if (Log.isLoggable(logTag, 5)) {
            Log.w(logTag, String.format(format, argument));
        }
    }
}
