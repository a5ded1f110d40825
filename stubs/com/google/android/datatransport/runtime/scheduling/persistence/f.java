// Stand-in for datatransport SQLiteEventStore.Function (R8 name ...persistence.f): apply maps its input.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface f {
    Object apply(Object input);
}
