package com.payu.india.Payu;

/**
 * R8-merged multi-purpose holder: a value and the tag that says what it is (for example 25, a context
 * provider wrapper; -1, a wrapped ContentInfo).
 */
public final class b {

    public final Object a;
    public final int tag;

    // In InputConnectionCompat.commitContent (snapshots.g#g) b holds the IME's InputContentInfoCompat.
    public Object b;

    public b(Object value, int tag) {
        this.a = value;
        this.tag = tag;
    }

    public b(Object value) {
        this(value, -1);
    }

    /**
     * Cashfree checkout: the expand/collapse arrow of a payment section, tinted with the theme's
     * navigation-bar colour (tag 90).
     */
    public b(android.widget.ImageView arrow, com.cashfree.pg.core.api.CFTheme theme) {
        // Tag 90 marks the section arrow. v() and y() cast a to View to rotate it.
        this(arrow, 90);
        // parseColor throws IllegalArgumentException unless the colour is written like #RRGGBB or
        // #AARRGGBB.
        arrow.setImageTintList(android.content.res.ColorStateList.valueOf(
                android.graphics.Color.parseColor(theme.getNavigationBarBackgroundColor())));
    }

    /** Collapsed: the arrow points down. */
    public void v() {
        ((android.view.View) a).animate().rotation(0f).setDuration(200).start();
    }

    /** Expanded: the arrow points up. */
    public void y() {
        ((android.view.View) a).animate().rotation(180f).setDuration(200).start();
    }
}
