package com.payu.india.Tasks.base;

import com.payu.otpassist.viewmodel.OtpAssistViewModel;

/**
 * Main-thread work posted by a view model (R8-merged runnable); 4: an OTP read off the main thread
 * is put into the OTP field.
 */
public final class a implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public a(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        ((OtpAssistViewModel) target).getOtpValue().setValue(arg);
    }
}
