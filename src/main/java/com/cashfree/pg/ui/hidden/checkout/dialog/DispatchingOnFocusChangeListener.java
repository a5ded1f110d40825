/*
 * Routes focus changes to one of several targets, chosen by the selector set at construction, and
 * casts the target to the type that selector expects. Selector 0 expands the net banking bottom
 * sheet when its search field gains focus. Selector 1 handles the UPI vpa field's keyboard and pay
 * button. Selectors 2 to 7 forward to other views' handlers, and every other value goes to
 * StripeEditText.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiSection;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.payu.ui.model.adapters.viewholders.SearchViewHolder;
import com.stripe.android.view.CardFormView;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CountryTextInputLayout;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

public final class DispatchingOnFocusChangeListener implements View.OnFocusChangeListener {

  public final Object target;
  public final int selector;

  public DispatchingOnFocusChangeListener(Object object, int i) {
    this.selector = i;
    this.target = object;
  }

  @Override
  public final void onFocusChange(View view, boolean z) {
    switch (this.selector) {
      case 0:
        NetBankingBottomSheetDialog netBankingBottomSheetDialog =
          (NetBankingBottomSheetDialog) this.target;
        if (z) {
          // The Material bottom sheet container is found by its design id and its behaviour state
          // is set to 3 only when focus is gained; losing focus leaves the sheet unchanged.
          BottomSheetBehavior.from(
            (FrameLayout) netBankingBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(3);
          return;
        } else {
          netBankingBottomSheetDialog.getClass();
          return;
        }
      case 1:
        UpiSection upiPaymentView = (UpiSection) this.target;
        if (!z) {
          upiPaymentView.getClass();
          ((InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
          // Gaining focus selects the vpa option.
          upiPaymentView.selectOption("vpa");
        }
        // This check runs on both gain and loss of focus: when it passes for the current vpa text,
        // pay is disabled; otherwise the button keeps its current state.
        if (androidx.media3.common.audio.c.q(upiPaymentView.vpaInput.getText().toString())) {
          upiPaymentView.payButton.setEnabled(false);
          return;
        }
        return;
      case 2:
        SearchViewHolder.a((SearchViewHolder) this.target, view, z);
        return;
      case 3:
        CardFormView.e((CardFormView) this.target, view, z);
        return;
      case 4:
        CardNumberEditText.j((CardNumberEditText) this.target, view, z);
        return;
      case 5:
        CountryTextInputLayout.q((CountryTextInputLayout) this.target, view, z);
        return;
      case 6:
        CvcEditText.c((CvcEditText) this.target, view, z);
        return;
      case 7:
        ExpiryDateEditText.c((ExpiryDateEditText) this.target, view, z);
        return;
      default:
        StripeEditText.b((StripeEditText) this.target, view, z);
    }
  }
}
