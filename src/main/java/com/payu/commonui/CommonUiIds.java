/*
 * Holds four reassignable static int values read by name; userCancellationFeedback is listed first
 * but has the largest value.
 */
package com.payu.commonui;

public abstract class CommonUiIds {
    public static int userCancellationFeedback = 2130903051;
	public static int com_google_android_gms_fonts_certs = 2130903042;
    public static int com_google_android_gms_fonts_certs_dev = 2130903043;
    public static int com_google_android_gms_fonts_certs_prod = 2130903044;



}
