package com.payu.phonepe;

/**
 * PhonePe module entry state: the versions of the Custom Browser and UPI SDK that started it, sent
 * with its analytics.
 */
public final class PhonePe {
    private static String cb_version_name;
    private static String upi_sdk_version;

    public static String getCbVersionName() {
        return cb_version_name;
    }

    public static String getUpiSdkVersion() {
        return upi_sdk_version;
    }
}
