package com.payu.checkoutpro.models;

/**
 * The listener of the quick-pay status call (R8 name c): i the screen's callback that takes the
 * quick options. A failed call is turned into a quick-options answer with that error (core.g tag
 * 23); a response is kept for the screen that asked.
 */
public final class c implements com.payu.india.Interfaces.b {

    public final Object i;
    public String response;

    public c(Object listener) {
        this.i = listener;
    }

    @Override
    public void a(String requestName, String response) {
        // A null response is the only failure sign. It becomes a quick-options answer with code 1
        // and the result "<requestName> failed".
        if (response == null) {
            com.payu.india.Model.PostData status = new com.payu.india.Model.PostData();
            status.setCode(1);
            status.setResult(requestName + " failed");
            com.payu.india.Model.T failed = new com.payu.india.Model.T();
            failed.D = status;
            onQuickPayStatusError(failed);
            return;
        }
        // Only a non-null response is stored, so a failure leaves any earlier response in place.
        this.response = response;
    }

    public void onQuickPayStatusError(com.payu.india.Model.T response) {
        new androidx.compose.animation.core.g(23, this, response).invoke();
    }
}
