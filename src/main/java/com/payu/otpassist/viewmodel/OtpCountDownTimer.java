/*
 * Runs one of several OTP-flow timers on a shared view model, ticking once per second and
 * branching on the integer type. Type 0 shows the seconds left and then marks a timeout, type 1
 * may re-enable resend, type 2 cancels the transaction when nothing is submitting, and other types
 * update the status message during a submission.
 */
package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;
import android.util.Log;

import com.baseflow.geolocator.location.g;
import com.payu.otpassist.OtpStrings;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler;

public final class OtpCountDownTimer extends CountDownTimer {

    public final OtpAssistViewModel viewModel;
    public final int type;

    public OtpCountDownTimer(OtpAssistViewModel viewModel, long l, int type) {
        super(l, 1000);

        this.type = type;
        this.viewModel = viewModel;
    }

    private void tickResend(long l) {}

    private void tickTransactionValidity(long l) {}

    private void tickConfirmationDelay(long l) {}

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (type) {
            case 0 :
                // Integer division gives whole seconds, so 14500 ms left shows as 14.
                viewModel.getOtpTimerText().setValue(viewModel.getApplication().getString(OtpStrings.payu_tap_to_enter_otp, millisUntilFinished / 1000));
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (type) {
            case 0:
                viewModel.getTimedOut().setValue(true);
                viewModel.showHint(viewModel.getApplication().getString(OtpStrings.payu_submit_otp));
                break;
            case 1 :
                Log.v("okhttp", "Enable it");
                // Resend is enabled only while resends remain; the resend hint is shown either
                // way.
                if (viewModel.getResendCount() > 0)
                    viewModel.getResendEnabled().setValue(Boolean.TRUE);
                viewModel.showHint(viewModel.getApplication().getString(OtpStrings.payu_otp_resend_otp));
                break;
            case 2 :
                if(!viewModel.isSubmitting()) {
                    if(g.h(viewModel.getApplication())) {
                        PayUOtpAssistConfig config = android.support.v4.media.session.a.b_2;
                        // The cancel request is sent only when a reference id, a config and its
                        // payment URL all exist.
                        if (viewModel.getReferenceId() != null && config != null && config.getPaymentUrl() != null) {
                            PayUNetworkHandler payUValidationHandler = new PayUNetworkHandler();
                            PayUNetworkData valParams = new PayUNetworkData();
                            // For reference id 123 the URL is the payment URL followed by
                            // payuAuth?enableRetry=1&mihpayid=123&status=6.
                            valParams.setUrl(config.getPaymentUrl() + "payuAuth?enableRetry=1&mihpayid=" + viewModel.getReferenceId() + "&status=" + 6);
                            valParams.setType("cancelTransaction");
                            viewModel.logRequest(valParams.getUrl(), valParams.getRequest(), valParams.getRequestType());
                            payUValidationHandler.executeApi(valParams, viewModel);
                        }
                    }
                    else{
                        // When g.h returns false no request is made; the session is reset and
                        // error 1001 is reported.
                        viewModel.resetSession();
                        viewModel.reportError(String.valueOf(1001), "No Internet", "cancelTransaction");
                    }
                    // Whichever branch ran, error 1006 is then reported and the session is reset.
                    viewModel.reportError("1006", "Bank page timed out, please verify with your server.", "showWaitOtpTimerTransactionValidity");
                    viewModel.resetSession();
                }
                break;
            default :
                // Reached by every type other than 0, 1 and 2, such as type 3; the message changes
                // only during a submission.
                if(viewModel.isSubmitting())
                    viewModel.getStatusMessage().setValue(viewModel.getApplication().getString(OtpStrings.payu_confirming_your_payment_with_delay));
                break;
        }
    }

    // Type 3 runs for 10 seconds, every other type for 15 seconds.
    public OtpCountDownTimer(OtpAssistViewModel viewModel, int type) {
        super(type == 3 ? 10000L : 15000L, 1000L);

        this.type = type;
        this.viewModel = viewModel;
    }
}
