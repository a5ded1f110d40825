// Stand-in for dagger's DoubleCheck (datatransport's shaded com.google.android.datatransport.runtime.dagger.internal.a):
// a(provider) wraps a provider so that it is asked once and its instance reused.
package com.google.android.datatransport.runtime.dagger.internal;

import javax.inject.Provider;

public final class a implements Provider<Object> {
    private final Object delegate;
    private Object instance;
    private boolean done;

    private a(Object delegate) {
        this.delegate = delegate;
    }

    public static Provider a(Object delegate) {
        if (delegate instanceof a) {
            return (a) delegate;
        }
        return new a(delegate);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            // A delegate that is no Provider becomes the instance itself; dagger's DoubleCheck
            // wraps only providers.
            instance = delegate instanceof Provider ? ((Provider<?>) delegate).get() : delegate;
            done = true;
        }
        return instance;
    }
}
