package com.payu.custombrowser.bean;

/**
 * What a Custom Browser payment is started with.
 */
public class CustomBrowserConfig {

    private final String merchantKey;
    private final String transactionID;
    private String payuPostData;

    public CustomBrowserConfig(String merchantKey, String transactionID) {
        this.merchantKey = merchantKey;
        this.transactionID = transactionID;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getPayuPostData() {
        return payuPostData;
    }

    public void setPayuPostData(String payuPostData) {
        this.payuPostData = payuPostData;
    }
}
