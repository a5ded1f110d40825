/*
 * LiveData observer that pushes one kind of value into a SetMPinBottomSheet's views, chosen by a
 * mode fixed at construction: 0 an Integer resend countdown, 1 a boolean that disables resend, 2 a
 * boolean loading flag, 3 an OTP error message, and any other mode a set-MPIN error message. The
 * emitted Object is cast to the type its mode expects, so a mismatched value throws
 * ClassCastException and a null boolean throws on unboxing.
 */
package com.payu.ui.view.fragments.mpin;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.StringIds;
import com.payu.ui.model.utils.ViewUtils;

import kotlin.text.StringsKt;

public final class OtpStateObserver implements Observer {
    /**
     * Selects the branch in onChanged; it must match the type that the observed LiveData emits.
     */
    public final int mode;
    public final SetMPinBottomSheet target;

    public OtpStateObserver(SetMPinBottomSheet target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0:
                // The count is passed as a format argument to resend_otp_in_sec, so a value of 30
                // fills that string's placeholder with 30.
                Integer timeLeft = (Integer) o;
                TextView reActionText = target.reActionText;
                if (reActionText != null) {
                    reActionText.setText(target.getString(StringIds.resend_otp_in_sec,
                            timeLeft));
                }
                return;
            case 1:
                boolean isDisabled = (boolean) o;
                // Enabling also replaces the countdown text with the plain resend label; disabling
                // leaves the current text in place.
                if (!isDisabled) {
                    ViewUtils.INSTANCE.enableView(target.reActionText);
                    TextView reActionText2 = target.reActionText;
                    if (reActionText2 != null) {
                        reActionText2.setText(target.getString(StringIds.payu_resend_otp));
                    }
                } else {
                    ViewUtils.INSTANCE.disableView(target.reActionText);
                }
                return;
            case 2:
                boolean isLoading = (boolean) o;
                // Loading and idle are mirror images: the progress screen is shown exactly when
                // the handle, scroll view and action container are hidden.
                if (isLoading) {
                    // Show loader
                    View view = target.progressScreen;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    // Dialog settings are applied to the loader image on each true value, before
                    // the content views are hidden.
                    ViewUtils.INSTANCE.setPayUDialogSettings$one_payu_ui_sdk_android_release(target.loaderView,
                            target.requireActivity());
                    view = target.handleView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    view = target.scrollView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    view = target.actionContainer;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }

                } else {
                    // Hide loader
                    View view = target.progressScreen;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    view = target.handleView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    view = target.scrollView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    view = target.actionContainer;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }

                }
                return;
            case 3:
                String otpMessage = (String) o;
                // Null and blank strings such as "  " both count as no error.
                if (otpMessage != null && !StringsKt.isBlank(otpMessage)) {
                    View errorView = target.otpError;
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }

                    TextView errorText = target.otpError;
                    if (errorText != null) {
                        errorText.setText(otpMessage);
                    }
                } else {
                    // Only visibility changes here, so the previous message text stays in the
                    // hidden view.
                    View errorView = target.otpError;
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                }

                return;

            default:
                // Same pattern as mode 3 but for setMpinError; every mode other than 0 to 3 lands
                // here.
                String mpinMessage = (String) o;
                if (mpinMessage != null && !StringsKt.isBlank(mpinMessage)) {
                    View errorView = target.setMpinError;
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }

                    TextView errorText = target.setMpinError;
                    if (errorText != null) {
                        errorText.setText(mpinMessage);
                    }
                } else {
                    View errorView = target.setMpinError;
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                }
        }

    }

}
