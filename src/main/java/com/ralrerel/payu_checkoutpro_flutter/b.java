package com.ralrerel.payu_checkoutpro_flutter;

import com.payu.base.models.ErrorResponse;

/** Receives an error of the PayU checkout for the Flutter side. */
public interface b {

    /**
     * Each checkout error arrives here with its code and message.
     */
    void a(ErrorResponse errorResponse);
}
