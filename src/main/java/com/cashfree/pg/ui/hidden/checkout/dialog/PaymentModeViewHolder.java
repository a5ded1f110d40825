/*
 * Holds the views of one quick-checkout payment row and styles them from the theme once, when the
 * holder is created. The texts take the primary text colour, and the radio button is tinted with
 * the navigation bar colour when checked and gray when not. It also maps a payment mode to the
 * title shown on the row.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.ui.R;

import java.util.Locale;

public final class PaymentModeViewHolder extends RecyclerView.ViewHolder implements PaymentModeHolder {

  public final RelativeLayout appContainer;
  public final CFNetworkImageView appImage;
  public final TextView appName;
  public final TextView paymentNo;
  public final TextView appMode;
  public final AppCompatRadioButton radioButton;
  public final CFTheme theme;

  public PaymentModeViewHolder(View itemView, CFTheme theme) {
    super(itemView);
    appContainer = itemView.findViewById(R.id.quick_checkout_app);
    appImage = itemView.findViewById(R.id.app_img);
    appName = itemView.findViewById(R.id.app_name);
    paymentNo = itemView.findViewById(R.id.tv_payment_no);
    appMode = itemView.findViewById(R.id.app_mode);
    radioButton = itemView.findViewById(R.id.rb_quick_checkout);
    this.theme = theme;


    // Entry order matches the states below: entry 0 pairs with checked and entry 1 with unchecked.
    // Color.parseColor throws IllegalArgumentException on a malformed theme colour.
    int[] rb_colors = new int[]{Color.parseColor(theme.getNavigationBarBackgroundColor()),
      Color.GRAY,};
    int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
    int[][] states = new int[][] {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};

    appName.setTextColor(primaryTextColor);
    paymentNo.setTextColor(primaryTextColor);
    appMode.setTextColor(primaryTextColor);
    radioButton.setButtonTintList(new ColorStateList(states, rb_colors));
  }

  /**
   * Both UPI modes and any mode not listed get the UPI title upper-cased with Locale.ROOT, so the
   * casing does not depend on the device locale. Wallet, pay later and net banking titles are
   * returned as stored.
   */
  public String getModeTitle(PaymentMode mode) {
    switch (mode) {
      case UPI_COLLECT:
      case UPI_INTENT:
        return itemView.getResources().getString(R.string.cf_title_upi).toUpperCase(Locale.ROOT);
      case WALLET:
        return itemView.getResources().getString(R.string.cf_title_wallet);
      case PAY_LATER:
        return itemView.getResources().getString(R.string.cf_title_pay_later);
      case NET_BANKING:
        return itemView.getResources().getString(R.string.cf_title_nb);
      default:
        return itemView.getResources().getString(R.string.cf_title_upi).toUpperCase(Locale.ROOT);
    }
  }
}
