/*
 * Runnable that asks the phone/UPI verification sheet's validate listener to check the sheet's
 * payment option. Mode 0 skips the call when the option is a UPI payment, and any other mode makes
 * the call. The sheet's fields are read only when run() executes, so the call sees the listener
 * and option current at that moment.
 */
package com.payu.ui.view.customViews;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.ui.model.listeners.BottomSheetValidateApiListener;

public final class BottomSheetValidateRunnable implements Runnable {

    public final PhoneUpiVerificationSheet sheet;
    public final int mode;

    public BottomSheetValidateRunnable(
            PhoneUpiVerificationSheet phoneUpiVerificationSheet, int i2) {
        this.mode = i2;
        this.sheet = phoneUpiVerificationSheet;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                PaymentOption paymentOption = sheet.paymentOption;
                // A null option gives a null type, which is not UPI, so validation still runs with
                // a null option. Only a UPI option returns without calling the listener.
                if (PaymentType.UPI != (paymentOption != null ? paymentOption.getPaymentType() : null)) {
                    PhoneUpiVerificationSheet phoneUpiVerificationSheet = sheet;
                    BottomSheetValidateApiListener bottomSheetValidateApiListener =
                            phoneUpiVerificationSheet.validateApiListener;
                    // If no listener is set, the run does nothing in either mode.
                    if (bottomSheetValidateApiListener != null) {
                        bottomSheetValidateApiListener.validate(
                                phoneUpiVerificationSheet.paymentOption, phoneUpiVerificationSheet);
                    }

                    return;
                }
                return;
            default:
                PhoneUpiVerificationSheet phoneUpiVerificationSheet = sheet;
                BottomSheetValidateApiListener bottomSheetValidateApiListener =
                        phoneUpiVerificationSheet.validateApiListener;
                if (bottomSheetValidateApiListener != null) {
                    bottomSheetValidateApiListener.validate(
                            phoneUpiVerificationSheet.paymentOption, phoneUpiVerificationSheet);
                }

                return;
        }
    }
}
