package androidx.compose.material.ripple;

import android.app.Activity;

/**
 * Base of the UPI SDK's payment-option wrappers (R8 moved it here). b_2 holds the merchant's
 * callback; b makes a payment and c checks the option's availability. An option that does not
 * support one of them says so.
 */
public abstract class s {

    public final int a;
    public final boolean c_2;
    /**
     * b_2 is null until the merchant's callback is set.
     */
    public Object b_2;

    public s(int a) {
        // The one-argument form leaves c_2 false.
        this(a, false);
    }

    public s(int a, boolean c) {
        this.a = a;
        this.c_2 = c;
    }

    /**
     * A subclass that pays must override b, or the call throws with the runtime class name; c
     * works the same way.
     */
    public void b(Activity activity, String paymentData) {
        throw new UnsupportedOperationException(getClass().getName() + " makes no payment");
    }

    public void c(Activity activity, String postData, String merchantKey, String userCredentials) {
        throw new UnsupportedOperationException(getClass().getName() + " has no availability check");
    }
}
