// Stand-in for com.stripe.android.core.Logger of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.core;

import com.stripe.android.StandInCalls;

/**
 * This stub is an empty class, while the Stripe SDK's Logger is an interface with debug, info,
 * warning and error methods.
 */
public class Logger {
}
