package com.cashfree.pg.image_caching;

import androidx.lifecycle.LifecycleOwner;

import com.payu.ui.viewmodel.CardViewModel;

/**
 * R8-merged holder of three slots a_3, b_2, c_2, which each merged use reads with its own cast. In
 * datatransport's component it is the event store factory over the context, the schema provider
 * and the clock; media3's output holder keeps its output array in b_2; the analytics callback
 * keeps its BaseAnalytics in c_2. Built over a CardViewModel it is the card tenure screen's
 * verify-error controller: a_3 the error text, b_2 its row, c_2 the owner it observes for; r shows
 * the view model's eligibility error (the mobile-number error) in the row and hides the row
 * without one (the work of customViews.LiveDataObserver's default mode, which is not in the build
 * yet; r is to register new LiveDataObserver(this, 1) once it is).
 */
public final class a {

    public Object a_3;
    public Object b_2;
    public Object c_2;
    public final CardViewModel d;

    public a(Object context, Object schema, Object clock) {
        this.a_3 = context;
        this.b_2 = schema;
        this.c_2 = clock;
        // Here d is null, so calling r on an object built this way throws.
        this.d = null;
    }

    public a(CardViewModel viewModel) {
        // The other slots start null. Until a_3 and b_2 are set, the observer in r changes no
        // view.
        this.d = viewModel;
    }

    public void r(LifecycleOwner owner) {
        // The owner is kept in c_2, replacing whatever that slot held.
        c_2 = owner;
        d.mobileNumberError.observe(owner, error -> {
            // A null or empty error hides the row. Any other text shows the row and sets it.
            if (error == null || error.isEmpty()) {
                if (b_2 != null) {
                    ((android.view.View) b_2).setVisibility(android.view.View.GONE);
                }
                return;
            }
            // The row is shown before the text is set. If either view is null, only the other is
            // updated.
            if (b_2 != null) {
                ((android.view.View) b_2).setVisibility(android.view.View.VISIBLE);
            }
            if (a_3 != null) {
                ((android.widget.TextView) a_3).setText(error);
            }
        });
    }
}
