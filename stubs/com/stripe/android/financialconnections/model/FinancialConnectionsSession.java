// Stand-in for com.stripe.android.financialconnections.model.FinancialConnectionsSession of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.model;

public class FinancialConnectionsSession {
}
