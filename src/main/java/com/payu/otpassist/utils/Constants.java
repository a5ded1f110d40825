/*
 * Names the fields of an analytics event (key, value, timestamp, version code) and the values that
 * record which flow a payment took and how the OTP was given: typed, filled automatically or
 * resent. The private constructor keeps the class from being instantiated.
 */
package com.payu.otpassist.utils;

/**
 * Keys and values of OTP Assist analytics events.
 */
public final class Constants {
    public static final String EVENT_KEY = "event_key";
    public static final String VALUE = "event_value";
    public static final String TIMESTAMP = "ts";
    public static final String VERSION_CODE = "version_code";
    public static final String PAYMENT_OPTION = "payment_option";
    public static final String NATIVE_FLOW = "native_flow";
    public static final String WEB_FLOW_THROUGH_ISSUER_URL = "web_flow_through_issuer_url";
    public static final String WEB_FLOW_THROUGH_ACS_TEMPLATE = "web_flow_through_acs_template";
    public static final String OTP_ASSIST_SHOULD_HANDLE_FALLBACK = "otp_assist_should_handle_fallback";
    public static final String OTP_SUBMIT_MANUALLY = "otp_submit_manually";
    public static final String OTP_SUBMIT_AUTO = "otp_submit_auto";
    public static final String OTP_RESEND = "otp_resend";

    private Constants() {
    }
}
