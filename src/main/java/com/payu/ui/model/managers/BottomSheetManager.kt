package com.payu.ui.model.managers

import com.payu.ui.model.widgets.RoundedCornerBottomSheet

/** Keeps the bottom sheets that it manages while they are open. */
class BottomSheetManager {
    /**
     * ArrayList is not synchronized, so add and remove sheets from one thread.
     */
    val openSheets = ArrayList<RoundedCornerBottomSheet>()
}
