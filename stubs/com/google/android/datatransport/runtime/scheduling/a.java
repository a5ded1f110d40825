// Stand-in for datatransport DefaultScheduler (R8 name ...scheduling.a): d its event store, a its work scheduler.
package com.google.android.datatransport.runtime.scheduling;

public class a {
    public final Object d;
    public final WorkScheduler a;

    public a(Object eventStore, WorkScheduler workScheduler) {
        this.d = eventStore;
        this.a = workScheduler;
    }

    /** Schedules an upload for a transport context (a: context, attempt, force). */
    public interface WorkScheduler {
        void a(com.google.android.datatransport.runtime.i context, int attempt, boolean force);
    }
}
