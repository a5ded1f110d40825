// Stand-in for firebase-components' com.google.firebase.inject.Provider (R8 name a): get() gives the value.
package com.google.firebase.inject;

public interface a<T> {
    T get();
}
