// Stand-in for firebase-components' LazySet (R8 name n): a the providers queued before the set is built, b the values once built.
package com.google.firebase.components;

import com.google.firebase.inject.a;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class n implements a {
    public Set a;
    public volatile Set b = null;

    public n(Collection providers) {
        this.a = ConcurrentHashMap.newKeySet();
        this.a.addAll(providers);
    }

    @Override
    public synchronized Object get() {
        if (b == null) {
            b = ConcurrentHashMap.newKeySet();
            for (Object provider : a) {
                b.add(((a) provider).get());
            }
            a = null;
        }
        return Collections.unmodifiableSet(b);
    }
}
