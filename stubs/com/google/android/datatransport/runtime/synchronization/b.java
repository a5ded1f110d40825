// Stand-in for datatransport SynchronizationGuard.CriticalSection (R8 name ...synchronization.b): f runs the section.
package com.google.android.datatransport.runtime.synchronization;

public interface b {
    Object f();
}
