/*
 * Callbacks from BottomSheetFragment for its inflated view and for its cancellation.
 */
package com.payu.commonui.model.widgets;

import android.view.View;

public interface BottomSheetListener {
    void getInflatedView(View inflatedView, BottomSheetFragment fragment);
    void handleBottomSheetClose();
}
