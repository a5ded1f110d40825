package com.payu.custombrowser;

/**
 * Custom Browser state shared with its analytics: the SDK version, and the merchant key and
 * transaction of the payment in progress.
 */
public class Bank {
    public static final String Version = "7.16.2";
    public static String keyAnalytics;
    public static String transactionID;
}
