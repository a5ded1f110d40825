package com.stripe.android.customersheet.data.injection;

import android.content.Context;

import com.stripe.android.customersheet.CustomerEphemeralKey;
import com.stripe.android.customersheet.injection.StripeCustomerAdapterModule;
import com.stripe.android.paymentelement.embedded.content.EmbeddedPaymentElementViewModelModule;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.injection.PaymentSheetCommonModule;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that passes one argument, together with the stored Context and work context, to the module
 * factory chosen by a. The argument must have the type that case casts to, or the cast throws
 * ClassCastException before any factory runs.
 */
public final class a implements Function1 {
    // Selects which module factory this function forwards to.
    public final int a;
    /**
     * Passed first to every factory. It is held for the lifetime of this function object.
     */
    public final Context b;
    public final CoroutineContext c;

    public a(Context context, int caseIndex, CoroutineContext workContext) {
        this.a = caseIndex;
        this.b = context;
        this.c = workContext;
    }

    @Override
    public final Object invoke(Object argument) {
        CoroutineContext workContext = this.c;
        // Only 0, 1 and 2 have their own labels. Any other value of a reaches the last branch, so
        // a new factory needs its own label placed before default.
        switch (this.a) {
            case 0:
                String value = (String) argument;
                return CustomerSessionDataSourceModule.Companion.a(this.b, workContext, value);
            case 1:
                CustomerEphemeralKey ephemeralKey = (CustomerEphemeralKey) argument;
                return StripeCustomerAdapterModule.Companion.a(this.b, workContext, ephemeralKey);
            case 2:
                PaymentSheet.CustomerConfiguration configuration = (PaymentSheet.CustomerConfiguration) argument;
                return EmbeddedPaymentElementViewModelModule.Companion.b(this.b, workContext, configuration);
            default:
                PaymentSheet.CustomerConfiguration customerConfiguration = (PaymentSheet.CustomerConfiguration) argument;
                return ((PaymentSheetCommonModule.Companion) null).d(this.b, workContext, customerConfiguration);
        }
    }
}
