/*
 * RecyclerView adapter for net banking options. Each row shows the option's display name, an image
 * fetched by nick at the 128 size with a bank placeholder, and a radio button that is checked only
 * when the row's nick equals selectedNick. Rows are inflated from cf_dialog_item_nb_app into
 * PaymentOptionViewHolder, and each bound holder is recorded in boundHolders.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.d0;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.payment.handler.HandlerCallback;
import com.cashfree.pg.ui.Layouts;
import com.cashfree.pg.ui.hidden.utils.ImageUrlUtil;

import java.util.ArrayList;
import java.util.HashSet;

public final class PaymentOptionAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<d0> {

  public final ArrayList options = new ArrayList();
  /**
   * Collects every holder that has been bound; being a HashSet, rebinding a recycled holder adds
   * no duplicate.
   */
  public final HashSet boundHolders = new HashSet();
  public final CFTheme theme;
  public final HandlerCallback paymentHandler;
  /**
   * Nick of the chosen option; while it is null, no row is checked.
   */
  public String selectedNick;

  public PaymentOptionAdapter(CFTheme theme, HandlerCallback paymentHandler) {
    this.theme = theme;
    this.paymentHandler = paymentHandler;
  }

  public final int getItemCount() {
    return this.options.size();
  }

  public final void onBindViewHolder(d0 viewHolder, int i) {
    PaymentOptionViewHolder paymentOptionViewHolder = (PaymentOptionViewHolder) viewHolder;
    // The image URL is built from the option's nick with the 128/ size segment, and the same URL
    // goes to the row's click listener.
    String imageUrl128 = ImageUrlUtil.getUrlFromKey(((PaymentOption) this.options.get(i)).getNick(), "128/");
    PaymentOption paymentOption = (PaymentOption) this.options.get(i);
    TextView textView = paymentOptionViewHolder.appName;
    CompoundButton radioButton = paymentOptionViewHolder.radioButton;
    textView.setText(paymentOption.getDisplay());
    paymentOptionViewHolder.appImage.loadUrl(imageUrl128, R.drawable.cf_ic_bank_placeholder);
    // The match is by nick rather than position, so the check mark stays with its option if the
    // list order changes.
    if (this.selectedNick == null || !this.selectedNick.equals(((PaymentOption) this.options.get(i)).getNick())) {
      radioButton.setChecked(false);
    } else {
      radioButton.setChecked(true);
    }
    // A new DialogClickListener on each bind carries the position, holder and image URL, so a
    // recycled row never keeps an earlier row's data.
    paymentOptionViewHolder.itemLayout.setOnClickListener(new DialogClickListener(this, i, paymentOptionViewHolder, imageUrl128, 0));
    this.boundHolders.add(paymentOptionViewHolder);
  }

  public final d0 onCreateViewHolder(ViewGroup viewGroup, int i) {
    View inflate =
        LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.cf_dialog_item_nb_app, null);
    return new PaymentOptionViewHolder(inflate, this.theme);
  }

  public final void onViewDetachedFromWindow(d0 viewHolder) {
    super.onViewDetachedFromWindow((PaymentOptionViewHolder) viewHolder);
  }
}
