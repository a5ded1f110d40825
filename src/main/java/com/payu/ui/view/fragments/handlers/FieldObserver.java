/*
 * Updates the card-number views held by a CardNumberHandler when an observed LiveData value
 * changes; one class serves five streams chosen by an integer code. Code 0 sets the label text, 1
 * sets the issuer image from a card scheme, 2 disables and dims or restores the card-number input,
 * and 3 resets the card state. Any other code stores an EMI option on the handler. Each code casts
 * its value to a fixed type, so registering it on a stream of another type throws
 * ClassCastException.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardScheme;
import com.payu.base.models.EMIOption;
import com.payu.base.models.ImageParam;
import com.payu.ui.DrawableIds;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.viewmodel.CardFormViewModel;

public final class FieldObserver implements Observer {

    /**
     * Chooses the branch in onChanged; values above 3 fall to the default branch.
     */
    public final int kind;
    public final CardNumberHandler handler;

    public FieldObserver(CardNumberHandler handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                TextView textView2 = this.handler.cardNumberLabel;
                if (textView2 != null) {
                    textView2.setText(str);
                }
                return;
            case 1:
                CardScheme cardScheme = (CardScheme) obj;
                CardNumberHandler cardNumberHandler = this.handler;
                if (cardScheme != null) {
                    // The scheme only decides whether to request an image; the request itself uses
                    // the handler's stored emiOption with the placeholder drawable, and nothing is
                    // requested when no API layer is set.
                    ImageParam imageParam = new ImageParam(cardNumberHandler.emiOption, true, DrawableIds.payu_cards_placeholder);
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (apiLayer != null) {
                        apiLayer.getImageForPaymentOption(imageParam, new com.google.android.material.internal.c(cardNumberHandler, 7));
                    }
                } else {
                    // A null scheme shows the placeholder image directly.
                    ImageView imageView = cardNumberHandler.issuerImage;
                    if (imageView != null) {
                        imageView.setImageResource(DrawableIds.payu_cards_placeholder);
                    }
                }
                return;
            case 2:
                // A null Boolean would throw here on unboxing, as it would in code 3.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CardNumberHandler cardNumberHandler2 = this.handler;
                View view = cardNumberHandler2.cardNumberEdit;
                if (view != null) {
                    view.setEnabled(!booleanValue);
                }
                View view2 = this.handler.cameraImage;
                if (view2 != null) {
                    view2.setEnabled(!booleanValue);
                }
                // True disables the input and camera icon, resets the layout background, hides the
                // offer text, clears the typed number and sets alpha 0.5 on input, issuer image,
                // label and camera icon. False re-enables them at alpha 1.0 but does not restore
                // the offer text or background.
                float f = 1.0f;
                if (booleanValue) {
                    View view3 = this.handler.cardNumberLayout;
                    if (view3 != null) {
                        view3.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext);
                    }
                    View view4 = this.handler.offerText;
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                    }
                    TextView textView3 = this.handler.cardNumberEdit;
                    if (textView3 != null) {
                        textView3.setText((CharSequence) null);
                    }
                    f = 0.5f;
                }
                View view5 = this.handler.cardNumberEdit;
                if (view5 != null) {
                    view5.setAlpha(f);
                }
                View view6 = cardNumberHandler2.issuerImage;
                if (view6 != null) {
                    view6.setAlpha(f);
                }
                View view7 = cardNumberHandler2.cardNumberLabel;
                if (view7 != null) {
                    view7.setAlpha(f);
                }
                View view8 = cardNumberHandler2.cameraImage;
                if (view8 != null) {
                    view8.setAlpha(f);
                }
                return;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    View cardNumberLayout = this.handler.cardNumberLayout;
                    if (cardNumberLayout != null) {
                        cardNumberLayout.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext);
                    }
                    // Only a true value resets; false leaves the form unchanged.
                    this.handler.viewModel.resetCardState();
                }
                return;
            default:
                // Kept for the next issuer image request in code 1.
                this.handler.emiOption = (EMIOption) obj;
                return;
        }
    }
}
