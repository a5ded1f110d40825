/*
 * Counts down for one of several payment web bridges or a view model and acts when time runs out.
 * The constructor fixes a target object and a type code, and the type code chooses in both
 * callbacks how the target is cast and handled. For the web bridges, onFinish posts a runnable to
 * the target's activity on the UI thread, but only while that activity is neither finishing nor
 * destroyed. For a BaseViewModel, onTick publishes the remaining whole seconds and onFinish resets
 * the count to zero and marks the timer stopped.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.os.CountDownTimer;

import com.payu.otpassist.javascriptinterface.PayUOtpAssistWebInterface;
import com.payu.otpassist.javascriptinterface.DeferredAction;
import com.payu.otpassist.javascriptinterface.WebInterfaceRunnable;
import com.payu.phonepe.javascript.PhonePeJavascriptBridge;
import com.payu.ui.viewmodel.BaseViewModel;
import com.payu.upisdk.upi.UpiUiRunnable;
import com.payu.upisdk.upi.UpiWebInterface;

public final class CallbackTimer extends CountDownTimer {
    public final Object instance;
    /**
     * 0 means GPayJsInterface, 1 PayUOtpAssistWebInterface, 2 PhonePeJavascriptBridge, 3
     * BaseViewModel; any other value is treated as UpiWebInterface. A target of the wrong class
     * throws ClassCastException in the callbacks.
     */
    public final int instanceType;

    @Override
    public final void onFinish() {
        int type = this.instanceType;
        Object target = this.instance;
        switch (type) {
            case 0:
                GPayJsInterface gPayJsInterface = (GPayJsInterface) target;
                Activity activity = gPayJsInterface.activity;
                // Posting to a finishing or destroyed activity is skipped, so the timer fires
                // nothing once the screen has gone.
                if (activity != null && !activity.isFinishing() && !gPayJsInterface.activity.isDestroyed()) {
                    gPayJsInterface.activity.runOnUiThread(new DeferredAction(this, 22));
                    return;
                }
                return;
            case 1:
                PayUOtpAssistWebInterface payUOtpAssistWebInterface = (PayUOtpAssistWebInterface) target;
                if (payUOtpAssistWebInterface.activity != null
                        && !payUOtpAssistWebInterface.activity.isFinishing()
                        && !payUOtpAssistWebInterface.activity.isDestroyed()) {
                    // Unlike the other web bridges, this runnable receives the interface itself
                    // rather than the timer.
                    payUOtpAssistWebInterface.activity.runOnUiThread(new WebInterfaceRunnable(payUOtpAssistWebInterface, 1));
                    return;
                }
                return;
            case 2:
                PhonePeJavascriptBridge phonePeWebInterface = (PhonePeJavascriptBridge) target;
                Activity phonePeActivity = phonePeWebInterface.activity;
                if (phonePeActivity != null && !phonePeActivity.isFinishing() && !phonePeWebInterface.activity.isDestroyed()) {
                    phonePeWebInterface.activity.runOnUiThread(new UpiUiRunnable(this, 17));
                    return;
                }
                return;
            case 3:
                BaseViewModel viewModel = (BaseViewModel) target;
                // Forces the displayed count to 0, since the last onTick can report a value above
                // zero before the timer ends.
                viewModel.timerSeconds.setValue(0);
                viewModel.timerRunning.setValue(Boolean.FALSE);
                return;
            default:
                Activity upiActivity = ((UpiWebInterface) target).activity;
                if (upiActivity != null && !upiActivity.isFinishing() && !upiActivity.isDestroyed()) {
                    upiActivity.runOnUiThread(new UpiUiRunnable(this, 25));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int type = this.instanceType;
        Object target = this.instance;
        switch (type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                ((BaseViewModel) target).timerSeconds.setValue((int) (millisUntilFinished / 1000));
                return;
            default:
                return;
        }
    }

    public CallbackTimer(Object target, long millisInFuture, int type) {
        // Ticks once per second; the tick interval is fixed regardless of the length.
        super(millisInFuture, 1000L);
        this.instanceType = type;
        this.instance = target;
    }

    public CallbackTimer(Object target, int type) {
        // Default length is 100,000 ms, so a bridge's deferred action fires after 100 seconds
        // unless the timer is cancelled.
        this(target, 100000L, type);
    }
}
