package com.payu.checkoutpro.models;

/**
 * The listener of the quick-pay status call (R8 name c): i the screen's callback that takes the
 * quick options. An answer that carries an error is turned into an empty quick-options answer
 * with that error (core.g tag 23).
 */
public final class c {

    public final Object i;

    public c(Object listener) {
        this.i = listener;
    }

    public void onQuickPayStatusError(com.payu.india.Model.T response) {
        new androidx.compose.animation.core.g(23, this, response).invoke();
    }
}
