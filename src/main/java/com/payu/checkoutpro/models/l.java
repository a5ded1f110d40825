package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseApiListener;
import com.payu.base.models.ErrorResponse;

/**
 * CheckoutPro's listener of a generic PayU India API call (R8 name l): the response is kept for the
 * screen that asked; a failed call is reported to the screen's API listener as an error.
 */
public class l implements com.payu.india.Interfaces.b {
    public final BaseApiListener apiListener;
    public String response;

    public l(BaseApiListener apiListener) {
        this.apiListener = apiListener;
    }

    @Override
    public void a(String requestName, String response) {
        // A null response is the only failure sign. The error message is the request name plus "
        // failed", for example "X failed".
        if (response == null) {
            ErrorResponse error = new ErrorResponse();
            error.setErrorMessage(requestName + " failed");
            apiListener.onError(error);
            return;
        }
        // A failure returns before this line, leaving any earlier response untouched.
        this.response = response;
    }
}
