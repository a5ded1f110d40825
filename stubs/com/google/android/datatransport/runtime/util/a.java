// Stand-in for datatransport PriorityMapping (R8 name ...runtime.util.a): a the stored value of a priority.
package com.google.android.datatransport.runtime.util;

public final class a {
    private a() {
    }

    public static int a(com.google.android.datatransport.d priority) {
        return priority.ordinal();
    }
}
