/*
 * Bottom sheet that lists UPI apps in the net-banking layout, lets the payer pick one and starts a
 * UPI-intent payment with it. The adapter B is given a HandlerCallback bound to this sheet. The
 * pay button's click reads the chosen app from the button's tag.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.payment.handler.HandlerCallback;
import com.cashfree.pg.ui.Ids;
import com.cashfree.pg.ui.Layouts;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.CheckoutCloseListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiTag;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.List;

/**
 * The sheet the UPI section's "More" tile opens with the apps beyond the first five: pick one
 * (the adapter's rows arm the pay button with its UpiTag), then pay with it. Backing out of the
 * sheet is a close request.
 */
public final class MoreOptionsDialog extends BottomSheetDialog {

  public final CashfreeNativeCheckoutActivity activity;
  public final List<CFUPIApp> apps;
  public final OrderDetails orderDetails;
  public final CFTheme theme;
  public final CheckoutCloseListener closeListener;
  public MaterialButton payButton;

  public MoreOptionsDialog(CashfreeNativeCheckoutActivity activity, List<CFUPIApp> apps, OrderDetails orderDetails,
      CFTheme theme, CheckoutCloseListener closeListener) {
    super(activity, R.style.CFBottomSheetDialog);
    this.activity = activity;
    this.apps = apps;
    this.orderDetails = orderDetails;
    this.theme = theme;
    this.closeListener = closeListener;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(Layouts.cf_dialog_nb);
    // The reused layout's bank-name field has no use here, so it is hidden.
    findViewById(Ids.til_nb_bank_name).setVisibility(View.GONE);
    payButton = findViewById(Ids.btn_pay);
    com.cashfree.pg.ui.hidden.utils.PayButtonUtils.setPayButton(payButton, orderDetails, theme);
    // Pay stays disabled until an app is chosen.
    payButton.setEnabled(false);
    payButton.setOnClickListener(view -> {
      // The tag is read at click time, so it reflects the last app put on the button.
      UpiTag app = (UpiTag) view.getTag();
      PaymentInitiationData data = new PaymentInitiationData(PaymentMode.UPI_INTENT);
      // If this method is later saved, quick checkout matches the id stored here against installed
      // UPI app ids.
      data.setId(app.vpa);
      data.setName(app.name);
      data.setImageRawData(app.imageRawData);
      activity.viewModel.payWithUpi(data);
      // The payment is handed to the view model before the sheet closes.
      dismiss();
    });
    RecyclerView appList = findViewById(Ids.nb_rv);
    appList.setAdapter(new B(apps, new HandlerCallback(this, 3), theme));
    // Only cancelling, by back press or a touch outside, fires this; the dismiss after paying does
    // not request a close.
    setOnCancelListener(dialog -> closeListener.onCloseRequested());
  }
}
