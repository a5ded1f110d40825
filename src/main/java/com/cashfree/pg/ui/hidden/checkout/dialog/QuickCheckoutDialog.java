/*
 * Shows a bottom sheet of quick-payment options, built in onCreate from the analytics payload, the
 * order details and the theme. Rows are bound by PaymentModeAdapter, which casts its
 * HandlerCallback target to this dialog in order to tag and enable payButton when an option is
 * chosen. The pay button starts disabled, and row 0 is pre-selected on the first bind. The
 * show-others link and the pay button get their click handlers last, once every view is styled.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.cf_analytics.network.request.PayloadHolder;
import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.payment.handler.HandlerCallback;
import com.cashfree.pg.ui.hidden.persistence.PaymentPersistence;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

public final class QuickCheckoutDialog extends BottomSheetDialog {

  public final QuickCheckoutCallback callback;
  public final PayloadHolder analytics;
  public final OrderDetails orderDetails;
  public final CFTheme theme;
  public RecyclerView paymentModesView;
  public TextView showOthersView;
  public MaterialButton payButton;
  public TextView titleView;
  public TextView messageView;

  public QuickCheckoutDialog(Context context, PayloadHolder analytics, OrderDetails order, CFTheme theme, QuickCheckoutCallback callback) {
    super(context, R.style.CFBottomSheetDialog);
    this.analytics = analytics;
    this.orderDetails = order;
    this.theme = theme;
    this.callback = callback;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    PaymentPersistence.INSTANCE.getClass();
    setContentView(com.cashfree.pg.ui.R.layout.cf_dialog_quick_checkout);

    paymentModesView = findViewById(com.cashfree.pg.ui.R.id.rv_quick_checkout);
    showOthersView = findViewById(com.cashfree.pg.ui.R.id.tv_show_others);
    payButton = findViewById(com.cashfree.pg.ui.R.id.btn_pay);
    titleView = findViewById(com.cashfree.pg.ui.R.id.tv_quick_title);
    messageView = findViewById(com.cashfree.pg.ui.R.id.tv_quick_message);

    // Stays disabled until a row is selected, since selecting a row supplies the
    // PaymentInitiationData tag the button carries.
    payButton.setEnabled(false);

    HandlerCallback listener = new HandlerCallback(this, 2);
    PaymentModeAdapter paymentModesAdapter = new PaymentModeAdapter(theme, analytics, listener);

    paymentModesView.setLayoutManager(new LinearLayoutManager(getContext()));
    paymentModesView.setAdapter(paymentModesAdapter);
    // Set right after the adapter is attached, which is still before the first layout pass binds
    // rows, so row 0 is selected on that first bind.
    paymentModesAdapter.selectFirst = true;

    com.cashfree.pg.ui.hidden.utils.PayButtonUtils.setPayButton(payButton, orderDetails, theme);

    int[] text_colors = new int[]{Color.parseColor(theme.getPrimaryTextColor()),
      Color.GRAY,};
    int[] button_colors = new int[]{Color.parseColor(theme.getNavigationBarBackgroundColor()),
      Color.GRAY,};

    // ColorStateList uses the first spec that matches: enabled views get the theme colours and
    // disabled ones gray, e.g. a disabled show-others link turns gray.
    int[][] states = new int[][] {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};

    ColorStateList primary_text = new ColorStateList(states, text_colors);
    ColorStateList divider_color = new ColorStateList(states, button_colors);
    showOthersView.setTextColor(divider_color);
    titleView.setTextColor(primary_text);
    messageView.setTextColor(primary_text);

    // The divider drawable is assigned to the decorator only when it resolved to non-null.
    Drawable divider = getContext().getResources().getDrawable(com.cashfree.pg.ui.R.drawable.cf_quick_checkout_divider, getContext().getTheme());
    androidx.recyclerview.widget.i decorator = new androidx.recyclerview.widget.i(getContext());
    if(divider != null) decorator.a = divider;
    paymentModesView.i(decorator);

    // Handlers are added after the adapter and colours are in place; the show-others link uses
    // action 0 and the pay button uses action 1.
    showOthersView.setOnClickListener(new DialogButtonClickListener(this, 0));
    payButton.setOnClickListener(new DialogButtonClickListener(this, 1));
  }
}
