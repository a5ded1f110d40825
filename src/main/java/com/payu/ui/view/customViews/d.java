package com.payu.ui.view.customViews;

import android.widget.ImageView;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

/**
 * The content of a PayU verification bottom sheet (R8 name d): p the payment option's logo, t the
 * proceed button a consent check arms; b() closes the sheet it sits in.
 */
public final class d {
    public final RoundedCornerBottomSheet sheet;
    public ImageView p;
    public android.widget.Button t;

    /**
     * The sheet is fixed at construction, so b() always closes that same sheet.
     */
    public d(RoundedCornerBottomSheet sheet) {
        this.sheet = sheet;
    }

    /** The close control was tapped: the sheet goes away. */
    public void b() {
        sheet.dismiss();
    }
}
