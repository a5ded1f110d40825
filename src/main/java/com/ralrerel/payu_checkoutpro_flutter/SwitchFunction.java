/*
 * Defers one of several unrelated calls until invoke() runs, acting as a Kotlin Function0. The
 * constructor stores three untyped arguments and a kind number, and invoke() switches on that
 * number. It casts the arguments to the types that branch needs and passes them to one static
 * helper, returning that helper's result. Kind 0 is the only branch with its own logic: it sends a
 * named call to Flutter over the plugin's MethodChannel and reports any failure back through the
 * plugin's sendError. Each instance is immutable, so invoking it more than once repeats the same
 * call with the same arguments.
 */
package com.ralrerel.payu_checkoutpro_flutter;

import android.view.View;

import androidx.compose.foundation.lazy.I;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.i;
import androidx.compose.ui.focus.t;

import com.payu.base.models.ErrorResponse;
import com.stripe.android.core.networking.DefaultStripeNetworkClient;
import com.stripe.android.core.networking.StripeRequest;
import com.stripe.android.financialconnections.features.common.AccountItemKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution;
import com.stripe.android.financialconnections.model.PartnerAccount;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.CustomerStateHolder;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.ui.CardBrandDropdownKt;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.utils.StateFlowsKt;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;

import kotlin.Unit;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class SwitchFunction implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the branch in invoke(). Values 0 to 7 have their own cases, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Argument slots are typed Object, so a mismatch with what the chosen kind expects shows up
     * only at invoke(), as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last in the parameter list, after the three arguments. For kind 0, pass the
     * plugin, the method name String and the call arguments, in that order.
     */
    public SwitchFunction(Object first, Object second, Object third, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only case 0 catches exceptions; in every other branch, a failed cast or an exception
        // from the helper propagates to the caller of invoke().
        switch(this.kind) {
            case 0: {
                PayuCheckoutproFlutterPlugin plugin = (PayuCheckoutproFlutterPlugin)this.first;
                Object methodName = this.second;
                Object arguments = this.third;
                try {
                    MethodChannel channel = plugin.channel;
                    // The plugin's channel can still be null if it was never set up, so a null is
                    // turned into the same exception Kotlin raises for an unset lateinit property.
                    if(channel == null) {
                        throw new UninitializedPropertyAccessException("lateinit property channel has not been initialized");
                    }
                    // The Flutter method name comes from second and the payload from third; third
                    // may be any object the channel's codec accepts.
                    channel.invokeMethod(((String)methodName), arguments);
                }
                catch(Exception e) {
                    ErrorResponse errorResponse = new ErrorResponse();
                    // The message and code 101 are fixed, so Flutter receives "Invalid method
                    // name" even when the real cause was a missing channel.
                    errorResponse.setErrorMessage("Invalid method name");
                    errorResponse.setErrorCode(101);
                    plugin.sendError(errorResponse);
                }
                // Case 0 returns Unit.INSTANCE whether or not the channel call succeeded.
                return Unit.INSTANCE;
            }
            case 1: {
                // In this branch and the ones below, the three slots are passed in stored order,
                // first, second, third, after casting to the parameter types shown.
                return DefaultStripeNetworkClient.a(((DefaultStripeNetworkClient)this.first), ((StripeRequest)this.second), ((File)this.third));
            }
            case 2: {
                return AccountItemKt.c(((View)this.first), ((Function1)this.second), ((PartnerAccount)this.third));
            }
            case 3: {
                return InstitutionPickerScreenKt.b(((CoroutineScope)this.first), ((t)this.second), ((I)this.third));
            }
            case 4: {
                return InstitutionPickerScreenKt.j(((i)this.first), ((Function1)this.second), ((FinancialConnectionsInstitution)this.third));
            }
            case 5: {
                return CardBrandDropdownKt.e(((kotlin.jvm.functions.Function0)this.first), ((kotlin.jvm.functions.Function0)this.second), ((MutableState)this.third));
            }
            case 6: {
                return DefaultPaymentMethodVerticalLayoutInteractor.Companion.a(((BaseSheetViewModel)this.first), ((PaymentMethodMetadata)this.second), ((CustomerStateHolder)this.third));
            }
            case 7: {
                return ManageScreenUIKt.d(((State)this.first), ((ManageScreenInteractor)this.second), ((DisplayableSavedPaymentMethod)this.third));
            }
            // Any kind above 7 or below 0 lands here. For example, new SwitchFunction(f, a, b, 8)
            // calls StateFlowsKt.b(f, a, b).
            default: {
                return StateFlowsKt.b(((Function2)this.first), ((StateFlow)this.second), ((StateFlow)this.third));
            }
        }
    }
}
