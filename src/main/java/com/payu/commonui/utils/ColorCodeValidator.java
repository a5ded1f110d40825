package com.payu.commonui.utils;

import java.util.regex.Pattern;

/** Checks merchant colour codes: '#' then 6 (RRGGBB) or 8 (AARRGGBB) hex digits, as Color.parseColor reads them. */
public final class ColorCodeValidator {
    /**
     * Anchored at both ends: "#FF0000" and "#80FF0000" match, but "FF0000" and "#F00" do not.
     */
    public static final Pattern COLOR_CODE_PATTERN = Pattern.compile("^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$");

    private ColorCodeValidator() {
    }
}
