package com.cashfree.pg.core.api.ui;

import com.cashfree.pg.core.api.state.PaymentMode;

/**
 * What a payment screen knows about the payment it starts or verifies: its mode and, for a
 * saved option, its name, bank code, phone and id (VPA or UPI app).
 */
public class PaymentInitiationData {

    /**
     * Fixed at construction. All other fields are optional and set afterwards.
     */
    private final PaymentMode paymentMode;
    private String name;
    /**
     * Stays 0 when no bank code is set.
     */
    private int code;
    private String phoneNo;
    /**
     * A VPA or a UPI app, depending on the mode.
     */
    private String id;
    private String imageURL;
    private String imageRawData;
    /**
     * False until set.
     */
    private boolean saveMethod;

    public PaymentInitiationData(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    public PaymentMode getPaymentMode() {
        return paymentMode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The icon of the chosen bank, wallet or provider, as a URL. */
    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /** The icon of the chosen UPI app, Base64-encoded. */
    public String getImageRawData() {
        return imageRawData;
    }

    public void setImageRawData(String imageRawData) {
        this.imageRawData = imageRawData;
    }

    /** Whether the user asked to save this method for the next checkout. */
    public boolean isSaveMethod() {
        return saveMethod;
    }

    public void setSaveMethod(boolean saveMethod) {
        this.saveMethod = saveMethod;
    }
}
