// Stand-in for firebase-components' OptionalProvider (R8 name o): a the pending handler, b the current provider, d the empty provider it starts with.
package com.google.firebase.components;

import androidx.media3.extractor.ts.C;
import com.google.firebase.inject.a;

public class o implements a {
    public static final a d = () -> null;

    public C a;
    public volatile a b;

    public o(C handler, a provider) {
        this.a = handler;
        this.b = provider;
    }

    @Override
    public Object get() {
        return b.get();
    }
}
