/*
 * Handles the three kinds of click in a net banking section, with mode selecting the action. Mode
 * 0, on the pay button, builds NET_BANKING payment data from the NetBankingOptionTag that an
 * option click stored on the button, adds the section's saveMethod and hands it to the activity's
 * view model. Mode 1, on the show-more text, opens a bottom sheet listing every option in sorted
 * order. Other modes, on the header, clear any selection, toggle the body's visibility and tell
 * the activity which way it went.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.app.Dialog;
import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.NetBankingBottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetBankingClickListener implements View.OnClickListener {

    public final NetBankingSection section;
    // 0: pay with the selected bank, 1: show all banks, other: expand or collapse the section
    public final int mode;

    public NetBankingClickListener(NetBankingSection section, int mode) {
        this.mode = mode;
        this.section = section;
    }

    @Override
    public final void onClick(View v) {
        NetBankingSection netBankingSection = this.section;
        switch (this.mode) {
            case 0:
                // The tag is there because the pay button starts disabled and
                // NetBankingOptionClickListener sets the tag in the same click that enables it.
                NetBankingOptionTag netBankingOptionTag = (NetBankingOptionTag) v.getTag();
                PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.NET_BANKING);
                paymentInitiationData.setCode(netBankingOptionTag.code);
                paymentInitiationData.setImageURL(netBankingOptionTag.imageUrl);
                paymentInitiationData.setName(netBankingOptionTag.name);
                // saveMethod follows the save checkbox through CheckedChangeListener mode 0.
                paymentInitiationData.setSaveMethod(netBankingSection.saveMethod);
                netBankingSection.activity.viewModel.payWithNetBanking(paymentInitiationData);
                return;
            case 1:
                List all = netBankingSection.options;
                // Sorting a copy leaves section.options, and so the order the inline grid was
                // built from, unchanged.
                ArrayList arrayList = new ArrayList(all);
                Collections.sort(arrayList, new androidx.compose.runtime.q(21));
                OrderDetails orderDetails = netBankingSection.orderDetails;
                CashfreeNativeCheckoutActivity activity = netBankingSection.activity;
                Dialog dialog = activity.activeDialog;
                // Dismissing a showing dialog first keeps a single active dialog on the activity.
                if (dialog != null && dialog.isShowing()) {
                    activity.activeDialog.dismiss();
                }
                activity.activeDialog = new NetBankingBottomSheetDialog(activity, arrayList, orderDetails, activity.theme, activity);
                // The new dialog is still stored when the activity is finishing or destroyed, but
                // showing it is then skipped.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.activeDialog.show();
                    return;
                }
                return;
            default:
                View view = netBankingSection.body;
                com.payu.india.Payu.b arrow = netBankingSection.arrow;
                // Passing -1 clears the highlight of each card whose code is not -1 and disables
                // pay, on both collapse and expand, so a reopened section starts with no bank
                // armed.
                netBankingSection.updateSelection(-1);
                if (netBankingSection.expanded) {
                    view.setVisibility(View.GONE);
                    netBankingSection.expanded = false;
                    arrow.v();
                    netBankingSection.activity.onPaymentModeCollapsed();
                } else {
                    view.setVisibility(View.VISIBLE);
                    netBankingSection.expanded = true;
                    arrow.y();
                    netBankingSection.activity.onPaymentModeExpanded(PaymentMode.NET_BANKING);
                }
                return;
        }
    }
}
