package com.cashfree.pg.ui.hidden.dao;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;

import java.util.ArrayList;

/**
 * Hears the order-config fetch of a Cashfree checkout (R8 name a): the config with the payment modes
 * it allows, or the error.
 */
public interface a {
    /**
     * paymentModes starts with CARD, then UPI, NB, WALLET and PAY_LATER for each non-empty list,
     * with EMI last when any bank offers it. fetchConfig calls this on the main thread.
     */
    void e(ConfigResponse configResponse, ArrayList paymentModes);

    /**
     * Also gets the generic "Invalid response from server" error when the reply can't be parsed or
     * the network fails.
     */
    void onFailure(CFErrorResponse cFErrorResponse);
}
