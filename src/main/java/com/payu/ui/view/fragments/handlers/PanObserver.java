/*
 * Applies PAN-related LiveData to the views held by a PanInputHandler. Type 0 takes a Boolean that
 * disables and dims the PAN input and label, and every other type takes an error String to show or
 * hide. Each view is null-checked because the handler's view fields are public and may not be set
 * yet.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.DrawableResources;

public final class PanObserver implements Observer {
    public final int observerType;
    public final PanInputHandler holder;

    public PanObserver(PanInputHandler holder, int observerType) {
        this.observerType = observerType;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object data) {
        switch (observerType) {
            case 0:
                boolean status = (boolean) data;
                View panInput = holder.panInput;
                // The input is disabled when the flag is true. On that path the container also
                // gets the rounded edit-text background, while re-enabling restores only the
                // opacities, so that background stays until something else replaces it.
                if (panInput != null) panInput.setEnabled(!status);
                if (status) {
                    View panContainer1 = holder.panContainer;
                    if (panContainer1 != null) panContainer1.setBackgroundResource(DrawableResources.payu_rounded_corner_image_for_edittext);
                    View panInput1 = holder.panInput;
                    if (panInput1 != null) panInput1.setAlpha(0.5f);
                    View panLabel = holder.panLabel;
                    if (panLabel != null) panLabel.setAlpha(0.5f);
                } else {
                    View panInput1 = holder.panInput;
                    if (panInput1 != null) panInput1.setAlpha(1f);
                    View panLabel = holder.panLabel;
                    if (panLabel != null) panLabel.setAlpha(1f);
                }
                break;
            default:
                String message = (String) data;
                // A null message hides the error view. A non-null message, even an empty one,
                // shows the view with that text, and visibility is set before the text.
                if (message != null) {
                    View panErrorText1 = holder.panErrorText;
                    if (panErrorText1 != null) panErrorText1.setVisibility(View.VISIBLE);
                    TextView panErrorText2 = holder.panErrorText;
                    if (panErrorText2 != null) panErrorText2.setText(message);
                } else {
                    View panErrorText1 = holder.panErrorText;
                    if (panErrorText1 != null) panErrorText1.setVisibility(View.GONE);
                }
                break;
        }
    }
}
