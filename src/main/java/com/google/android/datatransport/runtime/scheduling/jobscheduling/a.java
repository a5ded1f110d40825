package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.payu.otpassist.apis.TxnStatusApi;

/**
 * OTP-assist status poll (R8 moved it here), type 1: asks the merchant again for the hash of the
 * current status request.
 */
public final class a implements Runnable {
    public final int type;

    public a(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        // Reads the instance and the request from TxnStatusApi's statics when run executes, not
        // when this object is built.
        TxnStatusApi.instance.requestHash(TxnStatusApi.txnRequest);
    }
}
