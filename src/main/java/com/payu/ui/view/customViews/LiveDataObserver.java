/*
 * LiveData observer whose behaviour is chosen by mode. Mode 0 reads each value as a Boolean: true
 * enables the verification sheet's proceed button and false disables it. Any other mode reads the
 * value as a String. A null or empty string hides the target's ConstraintLayout; otherwise the
 * layout is shown and the string goes into the target's TextView.
 */
package com.payu.ui.view.customViews;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;

public final class LiveDataObserver implements Observer {

  public final int mode;
  /**
   * In mode 0 this must be a PhoneUpiVerificationSheet, and in other modes the object cast in the
   * default branch. A wrong type throws ClassCastException on the first change.
   */
  public final Object target;

  public LiveDataObserver(Object obj, int i2) {
    this.mode = i2;
    this.target = obj;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    switch (this.mode) {
      case 0:
        PhoneUpiVerificationSheet phoneUpiVerificationSheet = (PhoneUpiVerificationSheet) this.target;
        // Unboxing a null value throws NullPointerException, so mode 0 expects the LiveData never
        // to post null.
        if (((Boolean) obj).booleanValue()) {
          ViewUtils viewUtils = ViewUtils.INSTANCE;
          Button button = phoneUpiVerificationSheet.proceedButton;
          if (button == null) {
            button = null;
          }
          viewUtils.enableView(button);
          return;
        }
        ViewUtils viewUtils2 = ViewUtils.INSTANCE;
        Button button2 = phoneUpiVerificationSheet.proceedButton;
        if (button2 == null) {
          button2 = null;
        }
        viewUtils2.disableView(button2);
        return;
      default:
        com.cashfree.pg.image_caching.a viewHolder = (com.cashfree.pg.image_caching.a) this.target;
        String str = (String) obj;
        // Example: the value "Rs 10 off" makes the layout visible and sets that text. A later null
        // hides the layout but leaves the old text in the TextView.
        if (str == null || str.length() == 0) {
          ConstraintLayout constraintLayout = (ConstraintLayout) viewHolder.b_2;
          if (constraintLayout == null) {
            return;
          }
          constraintLayout.setVisibility(android.view.View.GONE);
          return;
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) viewHolder.b_2;
        if (constraintLayout2 != null) {
          constraintLayout2.setVisibility(android.view.View.VISIBLE);
        }
        // Each view may be null. A missing TextView ends the update after the layout has already
        // been shown.
        TextView textView = (TextView) viewHolder.a_3;
        if (textView == null) {
          return;
        }
        textView.setText(str);
        return;
    }
  }
}
