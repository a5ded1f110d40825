package com.cashfree.pg.core.hidden.payment.handler;

/**
 * Told how an initiated payment continues: in the UPI app the server's intent URI opens, or on
 * the web verification page.
 */
public interface InitiatePaymentListener {

    /**
     * The uri may be null when the server's data carried no url.
     */
    void onSubsUpiIntent(String upiId, String uri);

    void onSubsWebVerification();
}
