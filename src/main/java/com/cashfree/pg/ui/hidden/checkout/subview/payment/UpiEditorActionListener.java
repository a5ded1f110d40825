/*
 * Submits the UPI address from the keyboard's done action. The address field is checked first, and
 * only a valid address replays a pay-button click through the section's shared mode-0 listener, so
 * the payment follows the UpiTag on the pay button.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.cashfree.pg.core.hidden.utils.ValidationUtil;

public final class UpiEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    public final UpiSection section;

    public UpiEditorActionListener(UpiSection section) {
        this.section = section;
    }

    @Override
    public final boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String vpa = section.vpaInput.getText().toString();
            if (androidx.media3.common.audio.c.q(vpa) || !ValidationUtil.isUpiVpaValid(vpa)) {
                section.vpaLayout.setError("Please enter a valid upi id.");
                section.vpaLayout.setErrorEnabled(true);
            } else {
                section.submitListener.onClick(section.payButton);
            }
            // Done counts as handled even when the address is rejected; other actions return false
            // and fall through to default handling.
            return true;
        }
        return false;
    }
}
