/*
 * Bottom sheet that lists net banking options and lets the user search them and pay. onCreate
 * binds the views, then styles the pay button and the bank field from the theme. It fills a
 * PaymentOptionAdapter with the bank list given at construction, and wires the pay button, search
 * text and search focus to their listeners. Paying goes through DispatchingOnClickListener
 * selector 0, which builds a NET_BANKING request and hands it to the checkout activity's view
 * model before dismissing the sheet.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.R0;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.ui.DialogShowListener;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.payment.handler.HandlerCallback;
import com.cashfree.pg.ui.Ids;
import com.cashfree.pg.ui.Layouts;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class NetBankingBottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {

  public RecyclerView bankList;
  public PaymentOptionAdapter bankAdapter;
  /**
   * Copied into the adapter's own list in onCreate, so later edits to this list do not reach the
   * adapter.
   */
  public final ArrayList bankNames;
  public TextInputLayout bankNameLayout;
  public TextInputEditText bankSearchInput;
  public MaterialButton payButton;
  public final CashfreeNativeCheckoutActivity activity;
  public final OrderDetails orderDetails;
  public final CFTheme theme;
  public static final int DEFAULT_VALUE = 0;

  /**
   * context goes to the base dialog with the CFBottomSheetDialog style, while activity is the one
   * whose view model receives the payment; the same activity may be passed for both.
   */
  public NetBankingBottomSheetDialog(CashfreeNativeCheckoutActivity context, ArrayList bankNames,
      OrderDetails orderDetails, CFTheme theme, CashfreeNativeCheckoutActivity activity) {
    super(context, R.style.CFBottomSheetDialog);
    this.bankNames = bankNames;
    this.activity = activity;
    this.orderDetails = orderDetails;
    this.theme = theme;
  }

  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(Layouts.cf_dialog_nb);
    this.bankNameLayout = (TextInputLayout) findViewById(Ids.til_nb_bank_name);
    this.bankSearchInput = (TextInputEditText) findViewById(Ids.tie_nb_bank_name);
    this.bankList = (RecyclerView) findViewById(Ids.nb_rv);
    this.payButton = (MaterialButton) findViewById(Ids.btn_pay);
    com.cashfree.pg.ui.hidden.utils.PayButtonUtils.setPayButton(this.payButton, this.orderDetails, this.theme);
    // The themed colour comes first and grey second, so each pairs by index with the state rows
    // built below.
    int[] iArr = {Color.parseColor(this.theme.getNavigationBarBackgroundColor()),
        Color.GRAY};
    int[] iArr2 = {16842910};
    // The negated value matches views lacking that state, so the two rows together cover the field
    // hint in both cases.
    int[] iArr3 = {-16842910};
    int[][] iArr4 = new int[2][];
    iArr4[0] = iArr2;
    iArr4[1] = iArr3;
    ColorStateList colorStateList = new ColorStateList(iArr4, iArr);
    // The box stroke takes only the theme colour, not the state list.
    this.bankNameLayout.setBoxStrokeColor(iArr[0]);
    this.bankNameLayout.setHintTextColor(colorStateList);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    // Pay starts disabled, and nothing in onCreate enables it.
    this.payButton.setEnabled(false);
    // The adapter keeps this HandlerCallback, built with this dialog and 1, as its paymentHandler.
    this.bankAdapter = new PaymentOptionAdapter(this.theme, new HandlerCallback(this, 1));
    PaymentOptionAdapter paymentOptionAdapter = this.bankAdapter;
    ArrayList arrayList = paymentOptionAdapter.options;
    // The adapter's list is emptied and refilled from bankNames, then notifyDataSetChanged redraws
    // every row.
    arrayList.clear();
    arrayList.addAll(this.bankNames);
    paymentOptionAdapter.notifyDataSetChanged();
    this.bankList.setAdapter(this.bankAdapter);
    // Pay uses selector 0, which reads a NetBankingOptionTag from the clicked view's tag, so the tag must be
    // set before it is enabled.
    this.payButton.setOnClickListener(new DispatchingOnClickListener(this, 0));
    this.bankSearchInput.addTextChangedListener(new R0(this, 1));
    // Focusing the search field expands the sheet through selector 0.
    this.bankSearchInput.setOnFocusChangeListener(new DispatchingOnFocusChangeListener(this, 0));
    setOnShowListener(new DialogShowListener(1));
  }
}
