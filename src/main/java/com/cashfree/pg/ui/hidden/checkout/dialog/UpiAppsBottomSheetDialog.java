/*
 * Bottom sheet that builds, in code, one row for each UPI app handed in by the UPI section, in the
 * list's order. Each row shows the app's decoded icon and its name. Its card view carries a UpiTag
 * for an intent payment and a DispatchingOnClickListener that holds this sheet.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiSection;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiTag;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * Sheet listing the installed UPI apps of the UPI section; tapping an app pays with it at once
 * (DispatchingOnClickListener 2 reads the row's UpiTag).
 */
public final class UpiAppsBottomSheetDialog extends BottomSheetDialog {

  public final UpiSection paymentView;
  public final List<CFUPIApp> apps;

  public UpiAppsBottomSheetDialog(UpiSection paymentView, List<CFUPIApp> apps) {
    // The section's activity is the context, styled with the core module's bottom-sheet style.
    super(paymentView.activity, R.style.CFBottomSheetDialog);
    this.paymentView = paymentView;
    this.apps = apps;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // An empty app list gives an empty sheet.
    LinearLayout list = new LinearLayout(getContext());
    list.setOrientation(LinearLayout.VERTICAL);
    LayoutInflater inflater = LayoutInflater.from(getContext());
    for (CFUPIApp app : apps) {
      // Inflated against list without attaching, so the row gets list's layout params and is added
      // once, at the end of the loop body.
      View row = inflater.inflate(com.cashfree.pg.ui.R.layout.cf_item_upi_option, list, false);
      View card = row.findViewById(com.cashfree.pg.ui.R.id.cv_app);
      // The app id goes in the tag's vpa slot, since an intent payment names an app rather than a
      // VPA.
      card.setTag(new UpiTag(PaymentMode.UPI_INTENT, app.getAppId(), app.getBase64Icon(), app.getDisplayName()));
      card.setOnClickListener(new DispatchingOnClickListener(this, 2));
      // The icon must be non-null, valid base64 here; if the bytes are not an image,
      // decodeByteArray returns null and the view shows no bitmap.
      byte[] icon = Base64.decode(app.getBase64Icon(), Base64.NO_WRAP);
      ((ImageView) row.findViewById(com.cashfree.pg.ui.R.id.iv_cf_upi_app))
          .setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
      ((TextView) row.findViewById(com.cashfree.pg.ui.R.id.tv_name)).setText(app.getDisplayName());
      list.addView(row);
    }
    setContentView(list);
  }
}
