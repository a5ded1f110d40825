/*
 * Routes a compound button's check changes to one of several targets, chosen by the mode fixed at
 * construction. Modes 0 to 3 store the new state in the saveMethod flag of the net banking, pay
 * later, UPI or wallet section, and the net banking and pay later pay actions copy that flag into
 * the payment data. Mode 5 stores it in S_2 of a CheckoutActivity, mode 4 runs a Chip's j_2 step
 * and then forwards the event to the chip's listener i, and any other mode enables or disables
 * button t of a d. The target is cast per mode, so a mismatched pair throws ClassCastException on
 * the first change.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.widget.Button;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.activities.CheckoutActivity;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged and so the type target is cast to; NetBankingSection
     * passes 0 and PayLaterSection passes 1 for themselves.
     */
    public final int mode;
    /**
     * Held as Object so one listener type serves every mode; it is cast only when a change
     * arrives.
     */
    public final Object target;

    public CheckedChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Button button;
        Chip chip;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ((NetBankingSection) obj).saveMethod = isChecked;
                return;
            case 1:
                ((PayLaterSection) obj).saveMethod = isChecked;
                return;
            case 2:
                ((UpiSection) obj).saveMethod = isChecked;
                return;
            case 3:
                ((WalletSection) obj).saveMethod = isChecked;
                return;
            case 4:
                chip = (Chip) obj;
                // Nothing from j_2 runs when it is null; otherwise a(chip) is called on check and
                // e(chip, e) on uncheck, and d() follows only when that call returns true.
                com.google.android.material.internal.h internalListener = chip.j_2;
                if (internalListener != null) {
                    com.google.android.material.internal.a checkedChipTracker = (com.google.android.material.internal.a) internalListener.b;
                    if (isChecked ? checkedChipTracker.a(chip) : checkedChipTracker.e(chip, checkedChipTracker.e)) {
                        checkedChipTracker.d();
                    }
                }
                // The chip's own listener i hears the change after the j_2 step, with the same
                // button and state.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                    return;
                }
                return;
            case 5:
                ((CheckoutActivity) obj).S_2 = isChecked;
                return;
            default:
                // Every mode outside 0 to 5 lands here, not only 6.
                com.payu.ui.view.customViews.d verificationView = (com.payu.ui.view.customViews.d) obj;
                button = verificationView.t;
                // A null t leaves the change without effect; otherwise checking enables the button
                // and unchecking disables it.
                if (button != null) {
                    if (isChecked) {
                        ViewUtils.INSTANCE.enableView(button);
                        return;
                    } else {
                        ViewUtils.INSTANCE.disableView(button);
                        return;
                    }
                }
                return;
        }
    }
}
