/*
 * Bottom-sheet listener that, once the sheet's view is inflated, finds the bank-down close icon
 * and gives it a dispatching click listener built from the sheet and mode 13. The close, detach
 * and attach callbacks do no work.
 */
package com.payu.ui.view.customViews;

import android.view.View;
import android.widget.ImageView;

import com.payu.ui.ViewIds;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class BankDownCloseBinder implements RoundedCornerBottomSheet.OnBottomSheetListener {
    @Override
    public void getInflatedView(View view, RoundedCornerBottomSheet roundedCornerBottomSheet) {
        View findViewById = ((View) view).findViewById(ViewIds.ivBankDownClose);
        ((ImageView) findViewById).setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.dialog.DispatchingOnClickListener(roundedCornerBottomSheet, 13));

    }

    @Override
    public void handleBottomSheetClose() {

    }

    @Override
    public void bottomSheetDetach() {

    }

    @Override
    public void bottomSheetAttach() {

    }
}
