/*
 * Subclass of s that forwards count to its superclass constructor and exposes a public q delegate.
 */
package com.payu.socketverification.socketclient.parser;

import androidx.compose.material.ripple.s;

import com.google.android.material.internal.q;

public final class ParserComponent extends s {

    public q delegate;

    public ParserComponent(int count) {
        super(count);
    }

}
