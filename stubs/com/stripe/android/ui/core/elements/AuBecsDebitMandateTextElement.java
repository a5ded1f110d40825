// Stand-in for com.stripe.android.ui.core.elements.AuBecsDebitMandateTextElement of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.ui.core.elements;

import com.stripe.android.StandInCalls;

public class AuBecsDebitMandateTextElement {
}
