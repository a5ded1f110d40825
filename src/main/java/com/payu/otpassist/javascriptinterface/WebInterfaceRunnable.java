/*
 * Runs one of two deferred steps on an OTP-assist web interface, chosen by taskId: 0 hands the
 * interface to processPendingAction, and any other value refreshes its view only while its
 * activity exists and is neither finishing nor destroyed.
 */
package com.payu.otpassist.javascriptinterface;

import android.app.Activity;

public final class WebInterfaceRunnable implements Runnable {
    public final int taskId;
    public final PayUOtpAssistWebInterface webInterface;

    public WebInterfaceRunnable(PayUOtpAssistWebInterface webInterface, int i) {
        this.taskId = i;
        this.webInterface = webInterface;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                PayUOtpAssistWebInterface.processPendingAction(this.webInterface);
                return;
            default:
                PayUOtpAssistWebInterface payUOtpAssistWebInterface = this.webInterface;
                // These checks make a refresh queued before the activity closes do nothing once it
                // is finishing or destroyed.
                if (payUOtpAssistWebInterface.activity != null) {
                    Activity activity = payUOtpAssistWebInterface.activity;
                    if (!(activity == null ? null : Boolean.valueOf(activity.isFinishing()))) {
                        Activity activity2 = payUOtpAssistWebInterface.activity;
                        if (!(activity2 == null ? null : Boolean.valueOf(activity2.isDestroyed()))) {
                            payUOtpAssistWebInterface.refreshView();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
