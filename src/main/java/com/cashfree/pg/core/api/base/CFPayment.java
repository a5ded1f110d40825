package com.cashfree.pg.core.api.base;

import com.cashfree.pg.core.api.CFSession;

import org.json.JSONObject;

/**
 * A payment of one session: how it is paid is the "payment_method" JSON the order-pay request
 * sends.
 */
public abstract class CFPayment {

    private final CFSession cfSession;

    protected CFPayment(CFSession cfSession) {
        this.cfSession = cfSession;
    }

    public CFSession getCfSession() {
        return cfSession;
    }

    /**
     * Both are null until set, and both can change after the payment is created.
     */
    private String cfsdkFramework;
    private String cfSDKFlavour;

    /** The framework the merchant app is built with (e.g. "FLUTTER"), reported with the payment. */
    public String getCfsdkFramework() {
        return cfsdkFramework;
    }

    public void setCfsdkFramework(String cfsdkFramework) {
        this.cfsdkFramework = cfsdkFramework;
    }

    /** The checkout flavour the payment was started from (e.g. "DROP"). */
    public String getCfSDKFlavour() {
        return cfSDKFlavour;
    }

    public void setCfSDKFlavour(String cfSDKFlavour) {
        this.cfSDKFlavour = cfSDKFlavour;
    }

    /**
     * The order-pay body sends this under "payment_method"; a null result leaves that key out.
     */
    public abstract JSONObject getPaymentMethod();
}
