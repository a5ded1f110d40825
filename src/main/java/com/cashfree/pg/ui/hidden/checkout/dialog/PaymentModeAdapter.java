/*
 * Binds a list of quick-checkout payment options into rows and keeps a single selection in step
 * with the owning dialog's pay button. The options come from the analytics holder's payload. Each
 * row gets a masked phone number or a shortened UPI handle, a title and an icon. Selecting a row,
 * by tap or by the selectFirst flag on row 0, checks its radio button, tags the pay button with a
 * PaymentInitiationData built from that option and enables it. Every bound holder is remembered so
 * that a tap can uncheck the others.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.cf_analytics.network.request.PayloadHolder;
import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.payment.handler.HandlerCallback;
import com.cashfree.pg.ui.hidden.checkout.PaymentOptionInfo;

import java.util.HashSet;
import java.util.List;

public final class PaymentModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Taken from the analytics payload with an unchecked cast, so the payload must hold
   * PaymentOptionInfo items; the adapter keeps that same list reference.
   */
  public final List<PaymentOptionInfo> items;
  public final HandlerCallback listener;
  public final CFTheme theme;

  /**
   * Grows on each bind and is not pruned anywhere in this class; being a set, rebinding an already
   * stored holder adds no second entry.
   */
  public final HashSet<PaymentModeViewHolder> boundHolders = new HashSet<>();

  /**
   * While true, binding position 0 pre-selects that row; the first tap clears it so a later rebind
   * of row 0 does not take the selection back.
   */
  public boolean selectFirst = false;

  public PaymentModeAdapter(CFTheme theme, PayloadHolder analytics, HandlerCallback listener) {
    super();
    this.theme = theme;
    items = (List<PaymentOptionInfo>) analytics.payload;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new PaymentModeViewHolder(inflateItemView(parent), theme);
  }

  /**
   * Inflated with no parent, so the row's root layout params are not resolved against the
   * RecyclerView.
   */
  private View inflateItemView(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return inflater.inflate(com.cashfree.pg.ui.R.layout.cf_dialog_item_quick_payment_mode, null);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PaymentModeViewHolder paymentModeViewHolder = (PaymentModeViewHolder) holder;
    PaymentOptionInfo paymentOption = items.get(position);

    CFNetworkImageView appImage = paymentModeViewHolder.appImage;
    TextView appName = paymentModeViewHolder.appName;
    TextView appMode = paymentModeViewHolder.appMode;
    TextView paymentNo = paymentModeViewHolder.paymentNo;

    // Masks characters 3 to 7 of a 10-digit number: "9876543210" becomes "98XXXXX210". A shorter
    // number is shown as it is.
    if (!androidx.media3.common.audio.c.q(paymentOption.phone)) {
      // Mask the middle digits of the phone number
      String phoneNumber = paymentOption.phone;
      if (phoneNumber.length() >= 10) {
        phoneNumber = phoneNumber.substring(0, 2) + "XXXXX" + phoneNumber.substring(7, 10);
      }
      paymentNo.setText(phoneNumber);
      paymentNo.setVisibility(View.VISIBLE);
    } else if (paymentOption.paymentMode == PaymentMode.UPI_COLLECT) {
      String id = paymentOption.id;
      String[] splitId = id.split("@");
      String idToShow = id;
      if (splitId.length != 0) {
        // Shorten long UPI handles to their first and last four characters
        if (splitId[0].length() > 11) {
          idToShow = splitId[0].substring(0, 4) + "..." + splitId[0].substring(splitId[0].length() - 4);
        } else {
          idToShow = "" + splitId[0];
        }
        if (splitId.length > 1)
          idToShow = idToShow + "@" + splitId[1];
      }
      paymentNo.setText(idToShow);
      paymentNo.setVisibility(View.VISIBLE);
    } else
        paymentNo.setVisibility(View.GONE);

    // UPI collect rows use the mode title as the main label and hide the mode line; all other rows
    // show the option name with the mode title under it.
    if(paymentOption.paymentMode == PaymentMode.UPI_COLLECT){
      appMode.setVisibility(View.GONE);
      appName.setText(paymentModeViewHolder.getModeTitle(paymentOption.paymentMode));
    }
    else {
      appMode.setVisibility(View.VISIBLE);
      appMode.setText(paymentModeViewHolder.getModeTitle(paymentOption.paymentMode));
      appName.setText(paymentOption.name);
    }

    PaymentMode paymentMode = paymentOption.paymentMode;
    // UPI intent icons arrive inline as NO_WRAP Base64, which is decoded to a bitmap; with no icon
    // string nothing is set on the image.
    if (paymentMode == PaymentMode.UPI_INTENT) {
      String iconBase64 = paymentOption.iconBase64;
      if (iconBase64 != null) {
        byte[] iconRaw = Base64.decode(iconBase64, Base64.NO_WRAP);
        Bitmap iconBmp = BitmapFactory.decodeByteArray(iconRaw, 0, iconRaw.length);
        appImage.setImageBitmap(iconBmp);
      }
    } else {
      String iconUrl = paymentOption.iconUrl;
      int placeholder;
      // Other modes load from iconUrl, with a mode-specific placeholder tinted in the theme's
      // navigation bar colour; modes not listed fall back to the UPI icon.
      switch (paymentMode) {
        case UPI_COLLECT:
        case UPI_INTENT:
          placeholder = R.drawable.cf_ic_upi;
          break;
        case WALLET:
          placeholder = R.drawable.cf_ic_wallet;
          break;
        case NET_BANKING:
          placeholder = R.drawable.cf_ic_bank_placeholder;
          break;
        case PAY_LATER:
          placeholder = R.drawable.cf_ic_pay_later;
          break;
        default:
          placeholder = R.drawable.cf_ic_upi;
          break;
      }
      Drawable drawable = holder.itemView.getResources().getDrawable(placeholder, null);
      int color = Color.parseColor(paymentModeViewHolder.theme.getNavigationBarBackgroundColor());
      if (drawable != null)
        drawable.setTintList(ColorStateList.valueOf(color));
      appImage.loadUrl(iconUrl, drawable);
    }

    // Runs on every bind of row 0 while selectFirst is true, so the pay button is armed before any
    // tap.
    if (selectFirst && position == 0) {
      paymentModeViewHolder.radioButton.setChecked(true);
      PaymentOptionInfo paymentOptionInfo = items.get(position);
      PaymentInitiationData paymentData = new PaymentInitiationData(paymentOptionInfo.paymentMode);
      paymentData.setName(paymentOptionInfo.name);
      paymentData.setCode(paymentOptionInfo.code);
      paymentData.setPhoneNo(paymentOptionInfo.phone);
      paymentData.setId(paymentOptionInfo.id);
      // listener.target must be the quick-checkout dialog, or this cast throws.
      QuickCheckoutDialog dialog = (QuickCheckoutDialog) listener.target;
      dialog.payButton.setTag(paymentData);
      dialog.payButton.setEnabled(true);
    }

    paymentModeViewHolder.appContainer.setOnClickListener(v -> {
      // Unchecks every remembered holder, including rows scrolled out of view, and then checks
      // this one, giving a single selection across recycled views.
      for (PaymentModeViewHolder holderItem : boundHolders) {
        holderItem.radioButton.setChecked(false);
      }
      paymentModeViewHolder.radioButton.setChecked(true);
      selectFirst = false;

      // Uses the holder's current position, which stays right after rows move.
      PaymentOptionInfo paymentOptionInfo = items.get(paymentModeViewHolder.getAdapterPosition());
      PaymentInitiationData paymentData = new PaymentInitiationData(paymentOptionInfo.paymentMode);
      paymentData.setName(paymentOptionInfo.name);
      paymentData.setCode(paymentOptionInfo.code);
      paymentData.setPhoneNo(paymentOptionInfo.phone);
      paymentData.setId(paymentOptionInfo.id);
      QuickCheckoutDialog dialog = (QuickCheckoutDialog) listener.target;
      dialog.payButton.setTag(paymentData);
      dialog.payButton.setEnabled(true);
    });

    boundHolders.add(paymentModeViewHolder);
  }

  /**
   * Only casts and null-checks the holder; it stays in boundHolders, so later taps still uncheck
   * it.
   */
  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    PaymentModeViewHolder mHolder = (PaymentModeViewHolder) holder;
    mHolder.getClass();
    super.onViewDetachedFromWindow(mHolder);
  }

}
