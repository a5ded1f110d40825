/*
 * A single click listener that switches on type to serve four adapters. Type 0 selects an EMI plan
 * in EmiOptionAdapter, and type 1 expands or collapses a bank in the EMI bank dialog's list. Type
 * 2 forwards to OtherPaymentOptionsAdapter.ViewHolder.b, and any other type forwards to
 * UpiIntentAdapter.HorizontalViewHolder.a, each with the stored position and the clicked view. The
 * adapter is kept as the base RecyclerView.Adapter and cast for each type, so type and adapter
 * must match.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiDetailInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.hidden.checkout.AnalyticsParams;
import com.cashfree.pg.ui.hidden.checkout.dialog.EmiBottomSheetDialog;
import com.google.firebase.messaging.w;
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter;
import com.payu.ui.model.adapters.UpiIntentAdapter;

import java.util.AbstractMap;
import java.util.ArrayList;

public final class OptionClickListener implements View.OnClickListener {
  public final int type;
  public final RecyclerView.Adapter owner;
  public final int position;

  public OptionClickListener(RecyclerView.Adapter adapter, int position, int type) {
    this.type = type;
    owner = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        EmiOptionAdapter adapter = (EmiOptionAdapter) owner;
        // The old index is saved before it is overwritten, so the previously checked radio can be
        // redrawn unchecked.
        int oldPosition = adapter.selectedPosition;
        int newPosition = adapter.selectedPosition = position;
        w cardSelectionState = adapter.selectionState;
        EmiPaymentOption cardTypeOption = (EmiPaymentOption) cardSelectionState.b_2;
        EmiOption emiOption = adapter.emiOption;
        ArrayList<EmiDetailInfo> detailInfos = (ArrayList<EmiDetailInfo>) cardSelectionState.c_2;
        EmiOptionAdapter detailAdapter = (EmiOptionAdapter) cardSelectionState.d_2;
        // While the option reports no card row added, its card detail entry is appended to the
        // list and the insertion at the last index is notified. Otherwise only the new total goes
        // to that last row as a payload.
        if (!cardTypeOption.isEmiCardDetailViewAdded()) {
          detailInfos.add(cardTypeOption.getEmiDetailInfoForCard());
          detailAdapter.notifyItemInserted(detailInfos.size() - 1);
        } else {
          // For example, choosing plan 1 sends schemes.get(1).getTotalAmount(), boxed as a Double
          // payload.
          double newTotalAmount = ((Scheme) emiOption.getSchemes().get(newPosition)).getTotalAmount();
          detailAdapter.notifyItemChanged(detailInfos.size() - 1, newTotalAmount);
        }
        // Both the old and new rows are rebound so that only the new radio ends up checked.
        adapter.notifyItemChanged(oldPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        break;
      case 1:
        EmiBankAdapter emiBankAdapter = (EmiBankAdapter) owner;
        EmiBottomSheetDialog bottomSheetDialog = emiBankAdapter.emiDialog;
        int i2;
        EmiPaymentOption emiPaymentOption =
                (EmiPaymentOption) bottomSheetDialog.emiOptions.get(position);
        // Records the bank choice as a payment-method-select event, with the EMI_CARD mode and the
        // bank option's name.
        AbstractMap analyticsParams = new AnalyticsParams();
        analyticsParams.put("payment_mode", PaymentMode.EMI_CARD.name());
        analyticsParams.put("payment_method", emiPaymentOption.getEmiOption().getName());
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, analyticsParams);
        // The clicked bank is toggled, then the loop collapses every other expanded bank.
        // Afterwards at most one bank is open, and each changed row is notified on its own.
        emiPaymentOption.setEmiPlanViewExpanded(!emiPaymentOption.isEmiPlanViewExpanded());
        bottomSheetDialog.emiBankAdapter.notifyItemChanged(position);
        for (i2 = 0; i2 < bottomSheetDialog.emiOptions.size(); ++i2) {
          EmiPaymentOption paymentOption =
                  (EmiPaymentOption)bottomSheetDialog.emiOptions.get(i2);
          if (paymentOption.isEmiPlanViewExpanded() && i2 != position) {
            paymentOption.setEmiPlanViewExpanded(
                    !paymentOption.isEmiPlanViewExpanded());
            bottomSheetDialog.emiBankAdapter.notifyItemChanged(i2);
          }
        }
        break;
      case 2:
        // Type 2 delegates entirely to the static handler, passing the owner, the stored position
        // and the clicked view.
        OtherPaymentOptionsAdapter.ViewHolder.b((OtherPaymentOptionsAdapter)this.owner, this.position, view);
        break;
        // Every type other than 0, 1 and 2 reaches this branch.
        default:
        UpiIntentAdapter.HorizontalViewHolder.a((UpiIntentAdapter)this.owner, this.position, view);
    }
  }
}
