/*
 * Routes a click to one of many unrelated targets, chosen by the integer selector fixed at
 * construction. The Object target is cast to the type that selector expects, so a mismatched pair
 * fails with ClassCastException only when the view is clicked. Selectors 0 to 3 drive the checkout
 * flow: paying with the tagged net banking bank, cancelling QR verification, paying with the
 * tagged UPI app, and opening the EMI info sheet. The remaining selectors forward to other views'
 * handlers, dismiss sheets and dialogs, request focus, or pass the click on to a parent view.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cashfree.pg.base.DataListener;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingOptionTag;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.EmiPaymentView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiTag;
import com.cashfree.pg.ui.hidden.seamless.adapter.SeamlessViewHolder;
import com.payu.ui.model.adapters.TopBankAdapter;
import com.payu.ui.model.adapters.viewholders.BankItemViewHolder;
import com.payu.ui.model.adapters.viewholders.SearchViewHolder;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;
import com.payu.ui.model.widgets.ViewToolTip;
import com.reactnativestripesdk.G;
import com.stripe.android.view.CardBrandView;

import java.util.List;

public final class DispatchingOnClickListener implements View.OnClickListener {

  public final Object target;
  /**
   * Picks the branch in onClick; 0 through 19 have their own cases, and every other value,
   * negatives included, falls to the CardBrandView branch.
   */
  public final int selector;

  public DispatchingOnClickListener(Object object, int i) {
    this.selector = i;
    this.target = object;
  }

  @Override
  public final void onClick(View view) {
    switch (this.selector) {
      case 0:
        // Selector 0 expects the tapped view to carry a NetBankingOptionTag; a missing tag makes bankItem
        // null and the field reads throw.
        NetBankingBottomSheetDialog netBankingBottomSheetDialog = (NetBankingBottomSheetDialog) this.target;
        NetBankingOptionTag bankItem = (NetBankingOptionTag) view.getTag();
        // A fresh NET_BANKING request is filled with the bank's name, code and image URL, and
        // payment starts before the sheet closes.
        PaymentInitiationData bankObject = new PaymentInitiationData(PaymentMode.NET_BANKING);
        bankObject.setName(bankItem.name);
        bankObject.setCode(bankItem.code);
        bankObject.setImageURL(bankItem.imageUrl);
        ((CashfreeNativeCheckoutActivity) netBankingBottomSheetDialog.activity).viewModel.payWithNetBanking(bankObject);
        netBankingBottomSheetDialog.dismiss();
        return;
      case 1:
        QrPaymentDialog qrPaymentDialog = (QrPaymentDialog) this.target;
        // The listener learns of the cancel before dismiss, and dismissing then fires
        // CancelTimersOnDismissListener, which stops both countdowns.
        qrPaymentDialog.listener.onPVCancelled();
        qrPaymentDialog.dismiss();
        return;
      case 2:
        UpiAppsBottomSheetDialog upiAppsDialog = (UpiAppsBottomSheetDialog) this.target;
        // The tag must be a UpiTag set on the app row.
        UpiTag upiAppItem = (UpiTag) view.getTag();
        // For UPI_INTENT the app's vpa goes into the id field, and its raw image bytes are used
        // instead of an image URL.
        PaymentInitiationData upiObject = new PaymentInitiationData(PaymentMode.UPI_INTENT);
        upiObject.setName(upiAppItem.name);
        upiObject.setId(upiAppItem.vpa);
        upiObject.setImageRawData(upiAppItem.imageRawData);
        upiAppsDialog.paymentView.activity.viewModel.payWithUpi(upiObject);
        upiAppsDialog.dismiss();
        return;
      case 3:
        EmiPaymentView emiPaymentView = (EmiPaymentView) this.target;
        CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = emiPaymentView.activity;
        List list = emiPaymentView.emiPlans;
        OrderDetails orderDetails = emiPaymentView.orderDetails;
        // Other open dialogs are hidden first, and the new EmiInfoBottomSheetDialog replaces any
        // earlier one held in emiInfoDialog.
        cashfreeNativeCheckoutActivity.hideDialogs();
        cashfreeNativeCheckoutActivity.emiInfoDialog = new EmiInfoBottomSheetDialog(list, orderDetails,
          cashfreeNativeCheckoutActivity.theme, cashfreeNativeCheckoutActivity);
        // Showing a fragment dialog on a finishing or destroyed activity is skipped; in that case
        // the new dialog is stored but never shown.
        if (!cashfreeNativeCheckoutActivity.isFinishing() && !cashfreeNativeCheckoutActivity.isDestroyed()) {
          cashfreeNativeCheckoutActivity.emiInfoDialog.show(cashfreeNativeCheckoutActivity.getSupportFragmentManager(),
            "EmiInfoBottomSheetDialog");
          return;
        }
        return;
      case 4:
        ((DataListener) ((SeamlessViewHolder) this.target).listener).onData(Boolean.TRUE);
        return;
      case 5:
        ((com.flutter.stripe.n) this.target).a.invokeMethod("onPressed", null);
        return;
      case 6:
        ((com.google.android.material.datepicker.k) this.target).r();
        return;
      case 7:
        TopBankAdapter.ViewHolder.c((TopBankAdapter) this.target, view);
        return;
      case 8:
        BankItemViewHolder.a((BankItemViewHolder) this.target, view);
        return;
      case 9:
        SearchViewHolder.b((SearchViewHolder) this.target, view);
        return;
      case 10:
        ViewToolTip.Companion.TooltipView.b((ViewToolTip.Companion.TooltipView) this.target, view);
        return;
      case 11:
        ((ConstraintLayout) this.target).requestFocus();
        return;
      case 12:
        ((com.payu.ui.view.customViews.d) this.target).b();
        return;
      case 13:
        ((RoundedCornerBottomSheet) this.target).dismiss();
        return;
      case 14:
        ((Dialog) this.target).dismiss();
        return;
      case 15:
        // The click is forwarded to the target's stored listener f when one is set; otherwise it
        // is ignored.
        View.OnClickListener onClickListener = ((com.payu.ui.view.customViews.k) this.target).f;
        if (onClickListener != null) {
          onClickListener.onClick(view);
          return;
        }
        return;
      case 16:
        // A null delete sheet is skipped, so nothing happens.
        com.payu.ui.model.widgets.RoundedCornerBottomSheet bottomSheetDialog = ((com.payu.ui.view.fragments.SavedOptionsFragment) this.target).getDeleteSheet();
        if (bottomSheetDialog != null) {
          bottomSheetDialog.dismiss();
          return;
        }
        return;
      case 17:
        Fragment fragment = (com.payu.ui.view.fragments.NetBankingFragment) this.target;
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        ViewUtils.INSTANCE.openPrivacyUrl(fragment.requireActivity());
        return;
      case 18:
        ((com.payu.ui.view.fragments.mpin.SetMPinBottomSheet) this.target).dismiss();
        return;
      case 19:
        final G g = (G) this.target;
        ViewParent parent = g.getParent();
		  // Only a View parent can take performClick; a non-View or absent parent leads to the
		  // error log below.
		  View parentView = parent instanceof View ? (View) parent : null;

        if (parentView != null) {
          parentView.performClick();
          return;
        } else {
          Log.e("StripeReactNative", "Unable to find parent of GooglePayButtonView.");
          return;
        }
      default:
        // Any selector without its own case lands here, so the target must be a CardBrandView.
        CardBrandView.a((CardBrandView) this.target, view);
    }
  }
}
