package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;
import java.util.Locale;

/**
 * The EMI information sheet the EMI header opens: for each bank its plans, as months, monthly
 * instalment and interest in the order's currency; a bank's name opens the EMI payment sheet.
 */
public final class EmiInfoBottomSheetDialog extends BottomSheetDialogFragment {

  public final List emiPlans;
  public final OrderDetails orderDetails;
  public final CFTheme theme;
  public final CashfreeNativeCheckoutActivity activity;

  public EmiInfoBottomSheetDialog(List emiPlans, OrderDetails orderDetails, CFTheme theme,
      CashfreeNativeCheckoutActivity activity) {
    this.emiPlans = emiPlans;
    this.orderDetails = orderDetails;
    this.theme = theme;
    this.activity = activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout list = new LinearLayout(activity);
    list.setOrientation(LinearLayout.VERTICAL);
    // Parsed once for all rows. Color.parseColor throws IllegalArgumentException on a colour
    // string it cannot read.
    int textColor = Color.parseColor(theme.getPrimaryTextColor());
    for (Object plan : emiPlans) {
      EmiOption bank = (EmiOption) plan;
      TextView bankName = new TextView(activity);
      bankName.setText(bank.getName());
      bankName.setTextColor(textColor);
      // A bank's name opens the EMI payment sheet, where its plans are chosen and paid by card.
      bankName.setOnClickListener(v -> {
        dismiss();
        activity.activeDialog = new EmiBottomSheetDialog(activity, emiPlans, orderDetails, theme);
        activity.activeDialog.show();
      });
      list.addView(bankName);
      for (Scheme scheme : bank.getSchemes()) {
        TextView row = new TextView(activity);
        // For example, 6 months, INR, 1716.5 and 12.0 give "6 months: INR 1716.50/month, 12.00%
        // interest". The decimal separator follows the device locale.
        row.setText(String.format(Locale.getDefault(), "%d months: %s %.2f/month, %.2f%% interest",
            scheme.getMonths(), orderDetails.getOrderCurrency(), scheme.getEmiAmount(), scheme.getInterest()));
        list.addView(row);
      }
    }
    return list;
  }
}
