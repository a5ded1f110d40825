package com.cashfree.pg.ui.hidden.seamless;

import com.cashfree.pg.core.api.CFSession;

/**
 * What the seamless (drop) checkout pays with: the order's session, and the merchant app's
 * framework and the checkout flavour that each payment reports.
 */
public final class SeamlessPaymentConfig {
    public final CFSession cfSession;
    /**
     * Both strings come from intent extras and may be null.
     */
    public final String cfsdkFramework;
    public final String cfSDKFlavour;

    public SeamlessPaymentConfig(CFSession cfSession, String cfsdkFramework, String cfSDKFlavour) {
        this.cfSession = cfSession;
        this.cfsdkFramework = cfsdkFramework;
        this.cfSDKFlavour = cfSDKFlavour;
    }
}
