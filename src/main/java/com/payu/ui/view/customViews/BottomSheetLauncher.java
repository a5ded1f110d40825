/*
 * Keeps a fragment manager, tag and rounded-corner sheet from construction, so that showSheet can
 * show that sheet later without the caller holding on to them.
 */
package com.payu.ui.view.customViews;

import androidx.fragment.app.FragmentManager;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class BottomSheetLauncher {
    public final FragmentManager fragmentManager;

    public final String tag;

    public final RoundedCornerBottomSheet sheet;

    public BottomSheetLauncher(FragmentManager fragmentManager, String tag, RoundedCornerBottomSheet sheet) {
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.sheet = sheet;
    }

    /**
     * Shows the sheet under the stored tag, which is the name the fragment manager can later look
     * the sheet up by.
     */
    public void showSheet() {
        this.sheet.show(this.fragmentManager, this.tag);
    }

}
