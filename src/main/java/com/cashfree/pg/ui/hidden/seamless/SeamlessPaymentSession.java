package com.cashfree.pg.ui.hidden.seamless;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

/**
 * Starts the seamless checkout's payments, with the initiation data stored for the payment
 * screen.
 */
public final class SeamlessPaymentSession {

    public void onPaymentInitiate(CFPayment payment) {
        Object data = CFPersistence.getInstance().getPaymentInitiationData();
        // Anything stored that isn't PaymentInitiationData, null included, reaches doPayment as
        // null.
        CFCorePaymentGatewayService.getInstance().doPayment(payment,
                data instanceof PaymentInitiationData ? (PaymentInitiationData) data : null);
    }
}
