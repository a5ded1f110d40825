/*
 * Reacts to Boolean LiveData changes for the expiry and CVV fields of an ExpiryCvvHandler, with
 * one class serving three streams picked by an integer code. Code 0 disables and dims both inputs
 * or restores them, and code 1 moves focus to the CVV field. Any other code hides the keyboard and
 * clears CVV focus. Every value is cast to Boolean and unboxed, so a null value throws.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.payu.ui.DrawableIds;
import com.payu.ui.model.utils.ViewUtils;

public final class ViewStateObserver implements Observer {

    /**
     * Values other than 0 and 1 select the keyboard-hiding branch.
     */
    public final int kind;
    public final ExpiryCvvHandler owner;

    public ViewStateObserver(ExpiryCvvHandler expiryCvvHandler, int i) {
        this.kind = i;
        this.owner = expiryCvvHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                // True disables both inputs, resets both layout backgrounds and sets alpha 0.5 on
                // the inputs and their labels. False enables them and restores alpha 1.0 but
                // leaves the backgrounds as they are.
                boolean booleanValue = bool.booleanValue();
                ExpiryCvvHandler expiryCvvHandler = this.owner;
                EditText editText = expiryCvvHandler.cvvEdit;
                if (editText != null) {
                    editText.setEnabled(!booleanValue);
                }
                EditText editText2 = this.owner.expiryEdit;
                if (editText2 != null) {
                    editText2.setEnabled(!booleanValue);
                }
                if (booleanValue) {
                    View view = this.owner.cvvLayout;
                    if (view != null) {
                        view.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext);
                    }
                    View view2 = this.owner.expiryLayout;
                    if (view2 != null) {
                        view2.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext);
                    }
                    View view3 = this.owner.cvvEdit;
                    if (view3 != null) {
                        view3.setAlpha(0.5f);
                    }
                    View view4 = this.owner.expiryEdit;
                    if (view4 != null) {
                        view4.setAlpha(0.5f);
                    }
                    View view5 = this.owner.cvvLabel;
                    if (view5 != null) {
                        view5.setAlpha(0.5f);
                    }
                    View view6 = this.owner.expiryLabel;
                    if (view6 != null) {
                        view6.setAlpha(0.5f);
                        return;
                    }
                    return;
                }
                View view7 = this.owner.cvvEdit;
                if (view7 != null) {
                    view7.setAlpha(1.0f);
                }
                View view8 = this.owner.expiryEdit;
                if (view8 != null) {
                    view8.setAlpha(1.0f);
                }
                View view9 = this.owner.cvvLabel;
                if (view9 != null) {
                    view9.setAlpha(1.0f);
                }
                View view10 = this.owner.expiryLabel;
                if (view10 != null) {
                    view10.setAlpha(1.0f);
                    return;
                }
                return;
            case 1:
                boolean booleanValue2 = bool.booleanValue();
                // Only true requests focus; false leaves focus where it is.
                if (booleanValue2) {
                    View cvvEdit = this.owner.cvvEdit;
                    if (cvvEdit != null) {
                        cvvEdit.requestFocus();
                    }
                }
                return;
            default:
                boolean booleanValue3 = bool.booleanValue();
                // The keyboard is hidden before focus is cleared, both through the CVV field;
                // false changes nothing.
                if (booleanValue3) {
                    EditText editText3 = this.owner.cvvEdit;
                    if (editText3 != null) {
                        ViewUtils.INSTANCE.hideSoftKeyboard(editText3);
                    }
                    View view11 = this.owner.cvvEdit;
                    if (view11 != null) {
                        view11.clearFocus();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
