package com.payu.ui.viewmodel;

import android.os.CountDownTimer;
import android.view.View;

/**
 * The Global-Vault resend-OTP countdown (tag 0): 30 seconds in one-second ticks; seconds holds what
 * is left, shown as the login row's timer (globalVaultTimer), and when it runs out the timer row is
 * hidden so that resend can be asked again.
 */
public final class t extends CountDownTimer {

    public final PaymentViewModel a;

    public final int b;

    public long seconds;

    public t(PaymentViewModel viewModel, int tag) {
        // The countdown is 30,000 ms in all, with a tick every 1,000 ms.
        super(30_000L, 1_000L);
        this.a = viewModel;
        this.b = tag;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the time left. Example: 29,400 ms left gives 29.
        seconds = millisUntilFinished / 1_000L;
        a.globalVaultTimer.setValue(a.q0.getString(com.payu.ui.StringIds.resend_otp_in_sec, (int) seconds));
    }

    @Override
    public void onFinish() {
        seconds = 0L;
        // An empty string, not null, clears the timer text.
        a.globalVaultTimer.setValue("");
        a.N0.setValue(View.GONE);
    }
}
