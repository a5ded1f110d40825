/*
 * Dims or restores the EMI installment section of a card form and reacts to taps and focus on it.
 * setEnabledState(true) drops the title, card layout and error text to half opacity, swaps the
 * card layout background and hides the info label. setEnabledState(false) returns opacity to full.
 * The views and view model are public fields filled in after construction, and every method
 * null-checks each one, so a call made before they are set skips the missing views. EmiObserver
 * calls setEnabledState when offer or list data changes.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.payu.ui.ColorResources;
import com.payu.ui.DrawableResources;
import com.payu.ui.IdResources;
import com.payu.ui.StringResources;
import com.payu.ui.viewmodel.CardFormViewModel;
import com.payu.ui.viewmodel.CardViewModel;

/**
 * Implements both click and focus listeners, so one instance can be attached as both listeners on
 * the same view.
 */
public final class EmiInstallmentHandler implements View.OnClickListener, View.OnFocusChangeListener {

    public final FragmentActivity activity;
    public TextView titleText;
    public TextView hintText;
    public ConstraintLayout emiLayout;
    public ConstraintLayout cardLayout;
    public TextView messageText;
    public TextView infoLabel;
    public TextView errorText;
    public TextView expiryLabel;
    public CardViewModel viewModel;

    /**
     * The activity supplies string and color lookups and the finishing/destroyed check in
     * setEnabledState.
     */
    public EmiInstallmentHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The flag works the other way from what the name suggests: true produces the dimmed, disabled
     * look and false restores it.
     */
    public final void setEnabledState(boolean status) {
        if (status) {
            View panContainer3 = titleText;
            if (panContainer3 != null) {
                panContainer3.setAlpha(0.5f);
            }
            View panContainer2 = cardLayout;
            if (panContainer2 != null) {
                panContainer2.setAlpha(0.5f);
            }
            View panContainer = errorText;
            if (panContainer != null) {
                panContainer.setAlpha(0.5f);
            }
            // The background swap happens only on the true path; the false branch keeps whatever
            // background was last set.
            View cardLayout1 = cardLayout;
            if (cardLayout1 != null) {
                cardLayout1.setBackgroundResource(DrawableResources.payu_rounded_corner_image_for_edittext);
            }
            View infoLabel1 = infoLabel;
            if (infoLabel1 != null) {
                // The info label is hidden only when dimming. Restoring does not show it again, so
                // EmiObserver type 6 decides when it becomes visible.
                infoLabel1.setVisibility(View.GONE);
            }
        } else {
            View panContainer3 = titleText;
            if (panContainer3 != null) {
                panContainer3.setAlpha(1f);
            }
            View panContainer2 = cardLayout;
            if (panContainer2 != null) {
                panContainer2.setAlpha(1f);
            }
            View panContainer = errorText;
            if (panContainer != null) {
                panContainer.setAlpha(1f);
            }

            // Resource lookups are skipped once the activity is finishing or destroyed, so a late
            // observer callback does not read resources from an activity being torn down.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                TextView errorText2 = errorText;
                if (errorText2 != null) {
                    CharSequence text = errorText2.getText();
                    if (text != null) {
                        // The error text turns grey only while it contains the select-installment
                        // prompt string, found by a case-sensitive substring match (ignoreCase
                        // false). Any other error message keeps its current color.
                        if (kotlin.text.StringsKt.contains(text, activity.getString(StringResources.payu_select_installment), false)) {
                            TextView errorText3 = errorText;
                            if (errorText3 != null) {
                                errorText3.setTextColor(activity.getColor(ColorResources.payu_color_8f9dbd));
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Focus moves to the card layout first. The view model is then told which layout is active
        // through tenureLayout. Last, any expiry or CVV still marked invalid gets its error
        // message, so tapping here surfaces pending card field errors.
        CardFormViewModel viewModel = this.viewModel;
        if (cardLayout != null) {
            cardLayout.requestFocus();
        }
        if (viewModel != null) {
            viewModel.tenureLayout.setValue(IdResources.layout_emi_tenure);
        }
        CardFormViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            Context context = viewModel2.context;
            // Expiry is validated only once. isExpiryValid is read right after, so a first click
            // sees the result of that check.
            if (!viewModel2.expiryChecked) viewModel2.validateExpiry();
            // Errors are only ever set here, never cleared: a valid field keeps whatever error
            // value it already had.
            if (!viewModel2.isExpiryValid)
                viewModel2.expiryError.setValue(context.getString(StringResources.payu_invalid_expiry));
            if (!viewModel2.isCvvValid)
                viewModel2.cvvError.setValue(context.getString(StringResources.payu_cvv_error));
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The focus flag is forwarded unchanged as tenureFocusState for the view model's
        // observers.
        CardFormViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.tenureFocusState.setValue(hasFocus);
        }
    }

}
