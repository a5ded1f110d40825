/*
 * Back-key handler for the checkout dialog. When the SDK's config exists and turns exit
 * confirmation off, it cancels the payment at once. It pops the fragment stack, resets the API
 * layer, raises the cancelled, dismiss and exit flags, logs a Cancel analytics event and calls the
 * checkout listener. Otherwise it posts the cancel-confirmation dialog request. It returns false
 * on every path, so the key event is never consumed here.
 */
package com.payu.ui.view.customViews;

import android.content.DialogInterface;
import android.view.KeyEvent;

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

public final class CheckoutBackKeyListener implements DialogInterface.OnKeyListener {

    public final QuickPayController controller;

    public CheckoutBackKeyListener(QuickPayController quickPayController) {
        this.controller = quickPayController;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        BaseConfig config;
        // Only the back key press (KEYCODE_BACK, ACTION_DOWN) is handled
        if (i != 4 || keyEvent.getAction() != 0) {
            return false;
        }
        final QuickPayController quickPayController = this.controller;
        PaymentViewModel paymentViewModel = quickPayController.paymentViewModel;
        // Without a view model there is nothing to signal, so the back key is left alone.
        if (paymentViewModel == null) {
            return false;
        }
        Stack stack = quickPayController.fragmentStack;
        SdkUiInitializer sdkUiInitializer = SdkUiInitializer.INSTANCE;
        BaseApiLayer apiLayer = sdkUiInitializer.getApiLayer();
        // A missing API layer or missing config is treated the same as confirmation being on, so
        // the user is asked before anything is cancelled.
        if (apiLayer == null || (config = apiLayer.getConfig()) == null || config.getShowExitConfirmationOnCheckoutScreen()) {
            // The pair holds the confirmation message's string id and a null second value.
            paymentViewModel.confirmDialog.setValue(new Pair<>(Integer.valueOf(StringIds.payu_cancel_payment_confirmation), null));
            return false;
        }
        // The stack may be null or empty. Stack.pop throws EmptyStackException on an empty stack,
        // so it is popped only when it has an entry.
        if (stack != null && !stack.isEmpty()) {
            stack.pop();
        }
        BaseApiLayer apiLayer2 = sdkUiInitializer.getApiLayer();
        if (apiLayer2 != null) {
            apiLayer2.reset();
        }
        // setValue dispatches to observers at once on the main thread, where key callbacks run.
        // Observers of dismiss and exit therefore already see cancelled as true.
        paymentViewModel.cancelled.setValue(Boolean.TRUE);
        paymentViewModel.dismissRequest.setValue(Boolean.TRUE);
        paymentViewModel.exitRequest.setValue(Boolean.TRUE);
        AnalyticsUtils.INSTANCE.logCPCallbackEventKibana(paymentViewModel.analyticsData, CPCallbackType.Cancel);
        PayUCheckoutProListener checkoutProListener = sdkUiInitializer.getCheckoutProListener();
        if (checkoutProListener != null) {
            checkoutProListener.onPaymentCancel(false);
        }
        return false;
    }
}
