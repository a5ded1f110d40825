/*
 * LiveData observer that updates a WalletDetailsSheet from one emitted value, chosen by a mode
 * fixed at construction: mode 0 takes a boolean loading flag and swaps the progress layout with
 * the sheet's content, and any other mode takes an error message for errorText and the primary
 * button. Values are cast directly, so a value of the wrong type throws ClassCastException and a
 * null boolean throws on unboxing.
 */
package com.payu.ui.view.fragments.mpin;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.model.models.EnterMPinData;
import com.payu.ui.model.utils.ViewUtils;

import kotlin.text.StringsKt;

public final class ViewStateObserver implements Observer {
    /**
     * Selects the branch in onChanged; 1 or any value other than 0 is treated as the error-message
     * mode.
     */
    public final int mode;
    public final WalletDetailsSheet target;

    public ViewStateObserver(WalletDetailsSheet target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
                boolean isLoading = (boolean) o;

                if (isLoading) {
                    View view = target.progressLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    // The loader image gets the PayU dialog settings on each true value, after the
                    // progress layout is made visible.
                    ViewUtils.INSTANCE.setPayUDialogSettings$one_payu_ui_sdk_android_release(target.loaderImage,
                            target.requireActivity());
                    view = target.handleView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    view = target.cardLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    view = target.mainContainer;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    view = target.topUpContainer;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }

                    // Every content view, including topUpContainer, is hidden while loading.
                    view = target.buttonLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                } else {
                    // Unlike the loading branch, this one leaves topUpContainer as it is and
                    // decides three views from mPinData flags.
                    View view = target.progressLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    view = target.handleView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    view = target.cardLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    view = target.mainContainer;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    view = target.buttonLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    // Each flag-driven view is null-checked through the local, then set through
                    // the field, which holds the same reference.
                    view = target.balanceWarning;
                    if (view != null) {
                        EnterMPinData enterMPinData = target.mPinData;
                        // A null mPinData counts as true for all three flags, so the warning, the
                        // top-up amount row and the secondary button are all shown.
                        if (enterMPinData == null ? true : enterMPinData.getShowInsufficientTag()) {
                            target.balanceWarning.setVisibility(View.VISIBLE);
                        } else {
                            target.balanceWarning.setVisibility(View.GONE);
                        }
                    }

                    view = target.topUpAmountContainer;
                    if (view != null) {
                        EnterMPinData enterMPinData = target.mPinData;
                        if (enterMPinData == null ? true : enterMPinData.getShowTopUpAmountConfirmation()) {
                            target.topUpAmountContainer.setVisibility(View.VISIBLE);
                        } else {
                            target.topUpAmountContainer.setVisibility(View.GONE);
                        }
                    }

                    view = target.secondaryButton;
                    if (view != null) {
                        EnterMPinData enterMPinData = target.mPinData;
                        if (enterMPinData == null ? true : enterMPinData.getShowSecondaryButton()) {
                            target.secondaryButton.setVisibility(View.VISIBLE);
                        } else {
                            target.secondaryButton.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            default: {
                String message = (String) o;
                // A non-blank message shows the error and disables primaryButton; null or blank
                // text such as " " only hides errorText.
                if (message != null && !StringsKt.isBlank(message)) {
                    View view = target.errorText;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    TextView errorText = target.errorText;
                    if (errorText != null) {
                        errorText.setText(message);
                    }
                    // Disabling happens only here; the else branch does not re-enable
                    // primaryButton.
                    ViewUtils.INSTANCE.disableView(target.primaryButton);
                } else {
                    View view = target.errorText;
                    // Only visibility changes, so the old message text remains in the hidden view.
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }
    }

}
