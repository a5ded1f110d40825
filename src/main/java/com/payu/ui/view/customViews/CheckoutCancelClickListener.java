/*
 * Click listener for the checkout cancel controls, with three behaviours chosen by mode. Mode 0
 * only raises the exit request. Mode 1 cancels at once: it pops the controller's fragment stack,
 * resets the API layer, sets the cancelled, dismiss and exit flags, logs a Cancel analytics event
 * and notifies the checkout listener. Any other mode cancels the same way only when the config
 * turns exit confirmation off, and otherwise requests the cancel-confirmation dialog. That last
 * choice is the same one the checkout back-key listener makes.
 */
package com.payu.ui.view.customViews;

import android.view.View;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIds;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.model.utils.CPCallbackType;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.util.Stack;

import kotlin.Pair;

public final class CheckoutCancelClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 exits, 1 cancels without asking, and any other value cancels or
     * asks depending on the config.
     */
    public final int mode;
    public final QuickPayController controller;

    public CheckoutCancelClickListener(QuickPayController quickPayController, int i) {
        this.mode = i;
        this.controller = quickPayController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (this.mode) {

            // Exit only. This path does no stack pop, reset, cancel flag or callback.
            case 0:
                PaymentViewModel paymentViewModel0 = this.controller.paymentViewModel;
                if (paymentViewModel0 != null) {
                    paymentViewModel0.exitRequest.setValue(Boolean.TRUE);
                }
                break;
            case 1:
                final QuickPayController quickPayController = this.controller;
                PaymentViewModel paymentViewModel1 = quickPayController.paymentViewModel;
                // A null view model makes the click do nothing.
                if (paymentViewModel1 != null) {
                    Stack stack = quickPayController.fragmentStack;
                    // Stack.pop throws EmptyStackException when the stack is empty, so the pop is
                    // guarded.
                    if (stack != null && !stack.isEmpty()) {
                        stack.pop();
                    }
                    BaseApiLayer apiLayer2 = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (apiLayer2 != null) {
                        apiLayer2.reset();
                    }
                    // setValue dispatches at once, so by the time the dismiss and exit observers
                    // run, cancelled already holds true.
                    paymentViewModel1.cancelled.setValue(Boolean.TRUE);
                    paymentViewModel1.dismissRequest.setValue(Boolean.TRUE);
                    paymentViewModel1.exitRequest.setValue(Boolean.TRUE);
                    AnalyticsUtils.INSTANCE.logCPCallbackEventKibana(paymentViewModel1.analyticsData, CPCallbackType.Cancel);
                    PayUCheckoutProListener checkoutProListener = SdkUiInitializer.INSTANCE.getCheckoutProListener();
                    if (checkoutProListener != null) {
                        checkoutProListener.onPaymentCancel(false);
                    }
                }
                break;
            default:
                QuickPayController quickPayController3 = this.controller;
                PaymentViewModel paymentViewModel3 = quickPayController3.paymentViewModel;
                if (paymentViewModel3 != null) {
                    Stack stack3 = quickPayController3.fragmentStack;
                    SdkUiInitializer sdkUiInitializer = SdkUiInitializer.INSTANCE;
                    BaseApiLayer apiLayer = sdkUiInitializer.getApiLayer();
                    if (apiLayer != null) {
                        BaseConfig config = apiLayer.getConfig();
                        // An immediate cancel needs both an API layer and a config with
                        // confirmation off. A null layer or a null config falls through to the
                        // dialog request below.
                        if (config != null && !config.getShowExitConfirmationOnCheckoutScreen()) {
                            if (stack3 != null && !stack3.isEmpty()) {
                                stack3.pop();
                            }
                            BaseApiLayer apiLayer2 = sdkUiInitializer.getApiLayer();
                            if (apiLayer2 != null) {
                                apiLayer2.reset();
                            }
                            paymentViewModel3.cancelled.setValue(Boolean.TRUE);
                            paymentViewModel3.dismissRequest.setValue(Boolean.TRUE);
                            paymentViewModel3.exitRequest.setValue(Boolean.TRUE);
                            AnalyticsUtils.INSTANCE.logCPCallbackEventKibana(paymentViewModel3.analyticsData, CPCallbackType.Cancel);
                            PayUCheckoutProListener checkoutProListener = sdkUiInitializer.getCheckoutProListener();
                            if (checkoutProListener != null) {
                                checkoutProListener.onPaymentCancel(false);
                            }
                            // Returns here so the confirmation dialog is not requested as well.
                            return;
                        }
                    }
                    // Reached when the layer or config is missing or confirmation is on. The pair
                    // holds the message string id and null.
                    paymentViewModel3.confirmDialog.setValue(new Pair<>(Integer.valueOf(StringIds.payu_cancel_payment_confirmation), null));
                    break;
                }
                break;
        }
    }
}
