/*
 * Handles clicks for the UPI block in one of two roles fixed at construction. In mode 0 it turns
 * the UpiTag on the clicked view into a payment request for the activity's view model. In any
 * other mode it shows or hides the collect body. Both roles work on views owned by the shared
 * UpiSection, which creates one listener of each mode.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import androidx.transition.TransitionManager;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;

public final class UpiClickListener implements android.view.View.OnClickListener {

    public final UpiSection section;
    public final int mode;

    public UpiClickListener(UpiSection section, int mode){
        this.mode = mode;
        this.section = section;
    }

    @Override
    public final void onClick(View v) {
        // mode 0 pays with the tapped option, any other mode toggles the collect body
        switch (mode){
            case 0:
                // The clicked view must carry a UpiTag. The QR card's tag has mode QR_CODE and a
                // null vpa, so it skips the check below and pays with a null id.
                UpiTag upiTag = (UpiTag) v.getTag();
                PaymentMode upiMode = upiTag.mode;
                String vpa = upiTag.vpa;
                // Only collect payments check the typed address; every other mode goes straight to
                // payment.
                if (upiMode == PaymentMode.UPI_COLLECT && ( androidx.media3.common.audio.c.q(vpa) || !ValidationUtil.isUpiVpaValid(vpa))) {
                    section.vpaLayout.setError("Please enter a valid upi id.");
                    section.vpaLayout.setErrorEnabled(true);
                } else {
                    PaymentInitiationData paymentInitiationData = new PaymentInitiationData(upiTag.mode);
                    paymentInitiationData.setId(vpa);
                    paymentInitiationData.setImageRawData(upiTag.imageRawData);
                    paymentInitiationData.setName(upiTag.name);
                    // saveMethod is read at click time, so changes made to it after construction
                    // still apply.
                    paymentInitiationData.setSaveMethod(section.saveMethod);
                    section.activity.viewModel.payWithUpi(paymentInitiationData);
                }
                break;
            default:
                com.payu.india.Payu.b arrowCollect = section.arrowCollect;
                View collectBody = section.collectBody;
                if (collectBody.getVisibility() == View.VISIBLE) {
                    collectBody.setVisibility(View.GONE);
                    arrowCollect.v();
                } else {
                    // The transition starts before the visibility change so the card animates the
                    // body appearing; hiding skips it and collapses at once.
                    TransitionManager.beginDelayedTransition(section.upiCollectCard, new androidx.transition.a());
                    collectBody.setVisibility(View.VISIBLE);
                    arrowCollect.y();
                }
        }
    }
}
