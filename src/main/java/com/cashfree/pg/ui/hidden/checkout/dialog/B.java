package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.d0;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.payment.handler.HandlerCallback;
import com.cashfree.pg.ui.Layouts;

import java.util.List;

/**
 * The UPI apps of the "more" sheet (R8 name B), one radio row each: b the apps, e_2 the chosen
 * app's id (the only row bound checked), c_2 ties the rows back to the sheet whose pay button a
 * selection arms (WalletActionListener 1).
 */
public final class B extends androidx.recyclerview.widget.RecyclerView.Adapter<d0> {

  public final List<CFUPIApp> b;
  public final HandlerCallback c_2;
  public final CFTheme theme;
  /**
   * Id of the chosen app; while null, no row is bound checked.
   */
  public String e_2;

  public B(List<CFUPIApp> apps, HandlerCallback sheet, CFTheme theme) {
    this.b = apps;
    this.c_2 = sheet;
    this.theme = theme;
  }

  @Override
  public int getItemCount() {
    return b.size();
  }

  @Override
  public d0 onCreateViewHolder(ViewGroup parent, int viewType) {
    View row = LayoutInflater.from(parent.getContext()).inflate(Layouts.cf_dialog_item_nb_app, parent, false);
    return new PaymentOptionViewHolder(row, theme);
  }

  @Override
  public void onBindViewHolder(d0 viewHolder, int position) {
    PaymentOptionViewHolder holder = (PaymentOptionViewHolder) viewHolder;
    CFUPIApp app = b.get(position);
    holder.appName.setText(app.getDisplayName());
    // The icon arrives base64-encoded in the app entry and is decoded again on every bind.
    byte[] icon = Base64.decode(app.getBase64Icon(), Base64.NO_WRAP);
    holder.appImage.setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
    // Each bind resets the radio from e_2, so a recycled row never keeps a stale check.
    holder.radioButton.setChecked(app.getAppId().equals(e_2));
    // Rebound every time with this position and this row's radio.
    holder.itemLayout.setOnClickListener(new WalletActionListener(this, position, 1, holder.radioButton));
  }
}
