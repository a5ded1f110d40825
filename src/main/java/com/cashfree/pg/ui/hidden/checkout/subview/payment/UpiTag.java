package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import com.cashfree.pg.core.api.state.PaymentMode;

/**
 * The tag a UPI option and the UPI pay button carry: how to pay, the app id or the VPA, the app's
 * icon (base64) and its name.
 */
public final class UpiTag {

    public final PaymentMode mode;
    /**
     * For UPI_INTENT this holds the app id, not a VPA (see UpiAppsBottomSheetDialog).
     */
    public final String vpa;
    public final String imageRawData;
    public final String name;

    public UpiTag(PaymentMode mode, String vpa, String imageRawData, String name) {
        this.mode = mode;
        this.vpa = vpa;
        this.imageRawData = imageRawData;
        this.name = name;
    }
}
