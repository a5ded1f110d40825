// Stand-in for datatransport PersistedEvent (R8 name ...persistence.b): the row id, context and event.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class b {
    public final long id;
    public final com.google.android.datatransport.runtime.i context;
    public final com.google.android.datatransport.runtime.h event;

    public b(long id, com.google.android.datatransport.runtime.i context, com.google.android.datatransport.runtime.h event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
