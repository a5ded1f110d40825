/*
 * Implements one Function1 whose branch is fixed by the integer a at construction, using up to
 * four captured objects held in b, c, d and e together with the invoke argument. Kind 0 takes a
 * preferences object as input and files a date string into a set under a given key. It also keeps
 * a running count under m.c and the last date under m.d, and when the count would reach 30 it
 * first removes the smallest date string found in any stored set. Every other kind forwards the
 * captured objects and the input to a screen or view-model helper and returns its result.
 */
package com.google.firebase.heartbeatinfo;

import androidx.compose.foundation.lazy.A;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.t;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ConsentState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.link.ui.signup.SignUpViewModel;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentsheet.CustomerStateHolder;
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class i implements Function1 {
   /**
    * The captured values are untyped and each branch of invoke casts them, so a kind paired with
    * the wrong objects fails with a ClassCastException only when invoke runs.
    */
   public final Object b;
   public final Object c;
   public final Object d;
   public final Object e;
   /**
    * Selects the branch in invoke: 0 to 6 have their own cases, and any other value takes the
    * default.
    */
   public final int a;

  /**
   * Stores the arguments as given with no checks; the first four become b to e in order, and the
   * delegating branches pass them on in that same order, followed by the input.
   */
  public i(Object first, Object second, Object third, Object fourth, int kind) {
      this.a = kind;
      this.b = first;
      this.c = second;
      this.d = third;
      this.e = fourth;
  }

  @Override
  public final Object invoke(Object input) {
      switch(this.a) {
      case 0:
          // Records the date under the given key; at the limit the oldest stored date is evicted first.
          m store = (m)this.b;
          String dateString = (String)this.c;
          String userAgent = (String)this.d;
          androidx.datastore.preferences.core.e key = (androidx.datastore.preferences.core.e)this.e;
          androidx.datastore.preferences.core.b preferences = (androidx.datastore.preferences.core.b)input;
          // Calling getClass on a null store throws NullPointerException here, before anything is
          // read.
          store.getClass();
          // A boxed zero used inside the lock below when no count is stored, so the Long cast
          // there does not meet null.
          Object zeroCount = (long)0;
          String lastDate = (String)preferences.c(m.d);
          // A missing value is replaced with an empty string so equals can be called without a
          // null check.
          if (lastDate == null) {
              lastDate = "";
          }

          // When the string matches the last one, the count is left alone; the only work is when
          // store.c returns a key whose name a differs from userAgent.
          if (lastDate.equals(dateString)) {
              androidx.datastore.preferences.core.e storedKey = store.c(preferences, dateString);
              // A null result from store.c skips the whole block, so nothing is written on this
              // path.
              if (storedKey != null && !storedKey.a.equals(userAgent)) {
                  // Holding store's monitor keeps this step and the eviction step below from
                  // interleaving with each other on the same store object.
                  synchronized(store) {
                      store.d(preferences, dateString);
                      Object storedDates = preferences.c(key);
                      HashSet dates;
                      if (storedDates == null) {
                          dates = new HashSet<>();
                      } else {
                          // The stored collection is copied into a new HashSet, so the stored set
                          // is not changed in place; the copy is then handed to preferences.d.
                          dates = new HashSet<String>((Collection)storedDates);
                      }

                      dates.add(dateString);
                      preferences.d(key, dates);
                  }
              }
          } else {
              // A new date string: the count under m.c decides whether room must be made before
              // the add.
              androidx.datastore.preferences.core.e countKey = m.c;
              Object storedCount = preferences.c(countKey);
              long count;
              if (storedCount == null) {
                  count = 0L;
              } else {
                  count = (Long)storedCount;
              }

              // Eviction runs only when adding would make the count exactly 30. For example, a
              // count of 29 triggers it, while a count of 12 simply becomes 13 below.
              if (count + 1L == 30L) {
                  synchronized(store) {
                      // The count is read again under the lock rather than reusing count, so the
                      // value that is decremented is the one current while the lock is held.
                      Object currentCount = preferences.c(countKey);
                      if (currentCount == null) {
                          currentCount = zeroCount;
                      }

                      long lockedCount = (Long)currentCount;
                      String oldestKeyName = "";
                      Set oldestDates = new HashSet<>();
                      String oldestDate = null;

                      // Walks every entry whose value is a Set and keeps the smallest string by
                      // compareTo across all of them, with its key name and its set. Because the
                      // test is strict, the first of equal strings wins. For sets {b, c} and {a},
                      // the result is a, taken from the second set.
                      for (Map.Entry entry : (Set<Map.Entry>) preferences.a().entrySet()) {
                          if (entry.getValue() instanceof Set) {
                              Set entryDates = (Set)entry.getValue();

                              for (String date : (Set<String>) entryDates) {
                                  if (oldestDate == null || oldestDate.compareTo(date) > 0) {
                                      oldestKeyName = ((androidx.datastore.preferences.core.e)entry.getKey()).a;
                                      oldestDate = date;
                                      oldestDates = entryDates;
                                  }
                              }
                          }
                      }

                      // The smallest date is removed from a copy of its set, and the copy goes to
                      // preferences.d under a key rebuilt from the saved name.
                      HashSet remaining = new HashSet((Collection)oldestDates);
                      remaining.remove(oldestDate);
                      preferences.d(new androidx.datastore.preferences.core.e(oldestKeyName), remaining);
                      // Count drops by one for the evicted date; the add below brings it back
                      // to 29.
                      count = lockedCount - 1L;
                      preferences.d(countKey, count);
                  }
              }

              // Runs on both the evicting and the plain path: the date is added to a copy of the
              // set under key, then count plus one and the date go under m.c and m.d.
              Object storedDates = preferences.c(key);
              HashSet dates;
              if (storedDates == null) {
                  dates = new HashSet<String>();
              } else {
                  dates = new HashSet<String>((Collection)storedDates);
              }

              dates.add(dateString);
              preferences.d(key, dates);
              preferences.d(m.c, count + 1L);
              preferences.d(m.d, dateString);
          }

          // Kind 0 always returns null.
          return null;
      case 1:
         // Cases 1 to 6 pass b, c, d and e in order, then the input cast to the type each target
         // expects, and return the target's result unchanged.
         return ConsentScreenKt.e((ConsentState.Payload)this.b, (TextResource.Text)this.c, (Function1)this.d, (List)this.e, (A)input);
      case 2:
         kotlin.Unit result = LinkAccountPickerScreenKt.f((Async)this.b, (Async)this.c, (Function1)this.d, (kotlin.jvm.functions.Function0)this.e, (A)input);
         return result;
      case 3:
         return NetworkingLinkVerificationScreenKt.i((Async)this.b, (NetworkingLinkVerificationState.Payload)this.c, (t)this.d, (MutableState)this.e, (A)input);
      case 4:
         return NetworkingSaveToLinkVerificationScreenKt.h((Async)this.b, (NetworkingSaveToLinkVerificationState.Payload)this.c, (t)this.d, (MutableState)this.e, (A)input);
      case 5:
         return SignUpViewModel.Companion.a((com.stripe.android.link.injection.NativeLinkComponent)this.b, (Function1)this.c, (Function1)this.d, (kotlin.jvm.functions.Function0)this.e, (CreationExtras)input);
      case 6:
         return WalletScreenKt.l((Function1)this.b, (kotlin.jvm.functions.Function0)this.c, (Function1)this.d, (Function1)this.e, (ConsumerPaymentDetails.PaymentDetails)input);
      default:
         // Reached for any kind other than 0 to 6; here the input must be a String.
         return DefaultPaymentMethodVerticalLayoutInteractor.Companion.e((BaseSheetViewModel)this.b, (PaymentMethodMetadata)this.c, (CustomerStateHolder)this.d, (BankFormInteractor)this.e, (String)input);
      }
  }
}
