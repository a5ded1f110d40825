// Stand-in for datatransport's executor module provider (R8 name com.google.android.datatransport.runtime.m): a gives one executor.
package com.google.android.datatransport.runtime;

import java.util.concurrent.Executors;
import javax.inject.Provider;

public final class m {
    /**
     * The executor is not wrapped here; datatransport wraps it in SafeLoggingExecutor.
     */
    public static final Provider<Object> a = Executors::newSingleThreadExecutor;

    private m() {
    }
}
