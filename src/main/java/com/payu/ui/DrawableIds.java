package com.payu.ui;

/**
 * The drawable ids of the PayU UI, gathered in one holder.
 */
public final class DrawableIds {
    /**
     * Copies of R ids, valid only for this build's resources; keep them in step with R.drawable.
     */
    public static final int payu_rounded_corner_image_for_edittext = R.drawable.payu_rounded_corner_image_for_edittext;
    public static final int payu_cards_placeholder = R.drawable.payu_cards_placeholder;

    public static final int payu_no_internet = R.drawable.payu_no_internet;
    private DrawableIds() {
    }
}
