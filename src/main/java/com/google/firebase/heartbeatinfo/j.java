/*
 * Implements a Function1 holding one captured object b_2 and an integer kind a, which picks among
 * thirty branches of invoke. Kind 0 rewrites a preferences object so that each stored set keeps
 * only the string store.b gives for the current time, and the count under m.c equals the number of
 * sets kept. Kind 2 turns a bank-account collection result into a value or an error on a React
 * Native promise. Kinds 26 and 27 turn collection elements and map entries into text while
 * guarding against self-reference. The default unlocks a mutex, and the remaining kinds forward
 * b_2 and the input to a single target.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import androidx.activity.w;
import androidx.compose.foundation.lazy.A;
import androidx.compose.foundation.v;
import androidx.compose.runtime.State;
import androidx.fragment.app.y;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.payu.base.models.ErrorResponse;
import com.reactnativestripesdk.o;
import com.stripe.android.StripePaymentController;
import com.stripe.android.core.model.CountryCode;
import com.stripe.android.core.networking.AnalyticsRequestV2Storage;
import com.stripe.android.core.networking.SendAnalyticsRequestV2Worker;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.model.FinancialConnectionsSession;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.financialconnections.ui.theme.LayoutKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.link.ui.signup.SignUpState;
import com.stripe.android.link.ui.signup.SignUpViewModel;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult;
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2NextActionHandler;
import com.stripe.android.payments.core.injection.NextActionHandlerModule;
import com.stripe.android.payments.paymentlauncher.InternalPaymentResult;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherUtilsKt;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.forms.FormFieldValues;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcCompletionState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt;
import com.stripe.android.view.AuthActivityStarterHost;
import com.stripe.android.view.BecsDebitBanks;
import com.stripe.android.view.BecsDebitWidget;
import com.stripe.android.view.CardFormView;
import com.stripe.android.view.PaymentAuthWebViewActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class j implements Function1 {
   /**
    * Untyped captured object; each branch casts it, so the kind passed to the constructor must
    * match what is stored here or invoke throws ClassCastException.
    */
   public final Object b_2;
   /**
    * Values 0 to 28 have their own cases; 29, set by the two-argument constructor, and any other
    * value fall to the default.
    */
   public final int a;

  /**
   * Neither argument is checked; both are only used when invoke runs.
   */
  public j(Object target, int kind) {
      this.a = kind;
      this.b_2 = target;
  }

  @Override
  public final Object invoke(Object input) {
      switch(this.a) {
      case 0:
         {
            // Keeps only today's date under each stored key and recounts the remaining entries.
            m store = (m)this.b_2;
            androidx.datastore.preferences.core.b preferences = (androidx.datastore.preferences.core.b)input;
            Map entries = preferences.a();
            // Removals go straight to this backing map field, while the loop walks the map
            // returned by preferences.a().
            Map backingMap = preferences.a_3;
            // Counts only the sets that are kept, so the value written at the end reflects the
            // rewritten state rather than any earlier count.
            long count = 0L;
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
               if (entry.getValue() instanceof Set) {
                  androidx.datastore.preferences.core.e key = (androidx.datastore.preferences.core.e)entry.getKey();
                  Set dates = (Set)entry.getValue();
                  // store.b is called with the current time once for every Set entry, not once
                  // before the loop.
                  String today = store.b(System.currentTimeMillis());
                  // A set containing that string is replaced by an unmodifiable set of just that
                  // string and counted. For example, with today t, the sets {x, t} and {t} both
                  // become {t}, and count ends at 2.
                  if (dates.contains(today)) {
                     Object[] elements = {today};
                     // requireNonNull throws if today is null. Otherwise the fresh empty set takes
                     // its one element, add returns true, and the duplicate exception is not
                     // reached.
                     HashSet single = new HashSet<>(1);
                     Object element = elements[0];
                     Objects.requireNonNull(element);
                     if (!single.add(element)) {
                        throw new IllegalArgumentException(v.k(element, "duplicate element: "));
                     }
                     preferences.d(key, Collections.unmodifiableSet(single));
                     count += 1L;
                     continue;
                  }
                  // A set without today's string is dropped: preferences.b() is called and the key
                  // is removed from the backing map.
                  preferences.b();
                  backingMap.remove(key);
               }
            }
            androidx.datastore.preferences.core.e countKey = m.c;
            // When no set is kept, the count key is removed the same way instead of being written
            // as zero.
            if (count == 0L) {
               preferences.b();
               backingMap.remove(countKey);
            } else {
               preferences.d(countKey, count);
            }
            return null;
         }
      case 1:
         com.ralrerel.payu_checkoutpro_flutter.b callback = (com.ralrerel.payu_checkoutpro_flutter.b)this.b_2;
         ErrorResponse response = (ErrorResponse)input;
         // A null response is ignored, and only non-null errors reach callback.a; Unit is returned
         // either way.
         if (response != null) {
            callback.a(response);
         }

         return Unit.INSTANCE;
      case 2:
         o collector = (o)this.b_2;
         // The promise is read from the collector before branching, and every outcome below is
         // passed to this same object.
         com.facebook.react.bridge.d promise = collector.z;
         CollectBankAccountResult result = (CollectBankAccountResult)input;
         if (result instanceof CollectBankAccountResult.Completed) {
            StripeIntent intent = ((CollectBankAccountResult.Completed)result).getResponse().getIntent();
            // A completed collection whose intent still needs a payment method is reported as
            // Canceled, with the same message as an explicit cancellation.
            if (intent.getStatus() == StripeIntent.Status.RequiresPaymentMethod) {
               y.t(com.reactnativestripesdk.utils.d.Canceled, "Bank account collection was canceled.", promise);
            } else if (intent.getStatus() == StripeIntent.Status.RequiresConfirmation) {
               // collector.x decides whether the intent is cast to PaymentIntent or to
               // SetupIntent, so the flag must match the intent's real type or the cast throws.
               if (collector.x) {
                  promise.a(com.reactnativestripesdk.utils.h.b("paymentIntent", com.reactnativestripesdk.utils.h.j((PaymentIntent)intent)));
               } else {
                  promise.a(com.reactnativestripesdk.utils.h.b("setupIntent", com.reactnativestripesdk.utils.h.l((SetupIntent)intent)));
               }
            }
         } else if (result instanceof CollectBankAccountResult.Cancelled) {
            y.t(com.reactnativestripesdk.utils.d.Canceled, "Bank account collection was canceled.", promise);
         } else {
            // A result that is not Completed, Cancelled or Failed throws, and the call after the
            // branches is then skipped.
            if (!(result instanceof CollectBankAccountResult.Failed)) {
               throw new kotlin.NoWhenBranchMatchedException();
            }

            // The Failed code's string form and the error carried by the result are combined into
            // the value passed to the promise.
            promise.a(com.reactnativestripesdk.utils.e.e(com.reactnativestripesdk.utils.d.Failed.toString(), ((CollectBankAccountResult.Failed)result).getError()));
         }

         // Runs after every branch that does not throw, with the collector and its t field.
         com.payu.gpay.utils.b.u(collector, collector.t);
         return Unit.INSTANCE;
      case 3:
         // Cases 3 to 24 and 28 hand b_2 and the input to one target and return whatever it
         // returns.
         return StripePaymentController.a((StripePaymentController)this.b_2, (AuthActivityStarterHost)input);
      case 4:
         return ((SendAnalyticsRequestV2Worker.Companion)null).a((AnalyticsRequestV2Storage)this.b_2, (Context)input);
      case 5:
         return NetworkingLinkLoginWarmupScreenKt.k((NetworkingLinkLoginWarmupState)this.b_2, (A)input);
      case 6:
         return FinancialConnectionsSheetNativeActivity.l((FinancialConnectionsSheetNativeActivity)this.b_2, (w)input);
      case 7:
         return LayoutKt.a((State)this.b_2, (androidx.compose.ui.graphics.A)input);
      case 8:
         return ((com.stripe.android.link.LinkActivityViewModel.Companion)null).b((SavedStateHandle)this.b_2, (CreationExtras)input);
      case 9:
         return SignUpViewModel.b((SignUpState)this.b_2, (SignUpScreenState)input);
      case 10:
         return SignUpViewModel.a((ResolvableString)this.b_2, (SignUpScreenState)input);
      case 11:
         return CollectBankAccountViewModel.a((FinancialConnectionsSession)this.b_2, (StripeIntent)input);
      case 12:
         return Stripe3DS2NextActionHandler.a((Stripe3DS2NextActionHandler)this.b_2, (AuthActivityStarterHost)input);
      case 13:
         return ((NextActionHandlerModule.Companion)null).b((dagger.a)this.b_2, (AuthActivityStarterHost)input);
      case 14:
         return PaymentLauncherUtilsKt.b((Function1)this.b_2, (InternalPaymentResult)input);
      case 15:
         return PaymentSheetScreen.CvcRecollection.a((PaymentSheetScreen.CvcRecollection)this.b_2, (CvcCompletionState)input);
      case 16:
         return PaymentSheetScreen.ManageSavedPaymentMethods.a((PaymentSheetScreen.ManageSavedPaymentMethods)this.b_2, (ManageScreenInteractor.State)input);
      case 17:
         return PaymentSheetScreen.SelectSavedPaymentMethods.a((PaymentSheetScreen.SelectSavedPaymentMethods)this.b_2, (com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor.State)input);
      case 18:
         return com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor.Companion.c((SavedPaymentMethodMutator)this.b_2, (DisplayableSavedPaymentMethod)input);
      case 19:
         return DefaultPaymentMethodVerticalLayoutInteractor.d((DefaultPaymentMethodVerticalLayoutInteractor)this.b_2, (WalletsState)input);
      case 20:
         return VerticalModeFormUIKt.c((VerticalModeFormInteractor)this.b_2, (FormFieldValues)input);
      case 21:
         return com.stripe.android.ui.core.elements.autocomplete.PlacesClientProxy.Companion.b((Context)this.b_2, (Context)input);
      case 22:
         return BecsDebitWidget.b((BecsDebitWidget)this.b_2, (BecsDebitBanks.Bank)input);
      case 23:
         return CardFormView.g((CardFormView)this.b_2, (CountryCode)input);
      case 24:
         return PaymentAuthWebViewActivity.l((PaymentAuthWebViewActivity)this.b_2, (w)input);
      case 25:
         com.it_nomads.fluttersecurestorage.a holder = (com.it_nomads.fluttersecurestorage.a)this.b_2;
         // The input is assigned to holder.b before holder.i() runs, so i sees the new value.
         holder.b = (com.stripe.hcaptcha.f)input;
         holder.i();
         return Unit.INSTANCE;
      case 26:
         kotlin.collections.AbstractCollection collection = (kotlin.collections.AbstractCollection)this.b_2;
         // The test uses reference identity, not equals. Only the collection itself prints as
         // (this Collection), which stops String.valueOf from recursing into the collection's own
         // text; anything else, null included, goes through String.valueOf.
         if (input == (kotlin.collections.AbstractCollection)collection) {
            return "(this Collection)";
         }

         return String.valueOf(input);
      case 27:
         kotlin.collections.AbstractMap map = (kotlin.collections.AbstractMap)this.b_2;
         Map.Entry entry = (Map.Entry)input;
         // Builds key=value; for example, an entry from 1 to x gives 1=x, and an entry whose value
         // is the map itself gives 1=(this Map).
         StringBuilder builder = new StringBuilder();
         Object element = entry.getKey();
         // The key is checked against the map by identity, the same as the value below, so either
         // side can be shown as (this Map).
         if (element == (kotlin.collections.AbstractMap)map) {
            // input is reused to hold the key's text before it is appended.
            input = "(this Map)";
         } else {
            input = String.valueOf(element);
         }

         builder = builder.append((String)input).append('=');
         element = entry.getValue();
         if (element == map) {
            return builder.append("(this Map)").toString();
         }

         return builder.append(String.valueOf(element)).toString();
      case 28:
         return ((androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.m)this.b_2).b((Integer)input);
      default:
         ((kotlinx.coroutines.sync.MutexImpl)this.b_2).unlock(null);
         return Unit.INSTANCE;
      }
  }

  /**
   * Always sets kind 29, so invoke takes the default branch and unlocks the given mutex.
   */
  public j(kotlinx.coroutines.sync.MutexImpl mutex, Object waiter) {
      this.a = 29;
      this.b_2 = mutex;
  }
}
