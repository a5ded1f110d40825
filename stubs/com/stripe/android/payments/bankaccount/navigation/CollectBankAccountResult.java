// Stand-in for com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.payments.bankaccount.navigation;

/**
 * Holds a bank-collection outcome; unlike the SDK's sealed class, this base is open and can itself
 * be instantiated.
 */
public class CollectBankAccountResult {
    public static class Completed extends CollectBankAccountResult {
        public final Response response;

        public Completed(Response response) {
            this.response = response;
        }

        public Response getResponse() {
            return response;
        }
    }

    public static class Cancelled extends CollectBankAccountResult {
    }

    public static class Failed extends CollectBankAccountResult {
        public final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }

    public static class Response {
        public final com.stripe.android.model.StripeIntent intent;

        public Response(com.stripe.android.model.StripeIntent intent) {
            this.intent = intent;
        }

        public com.stripe.android.model.StripeIntent getIntent() {
            return intent;
        }
    }
}
