// Stand-in for the gms location client R8 named a: b unregisters the listener of a key (with a method id).
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.internal.i;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final List<i> removed = new ArrayList<>();

    public void b(i listenerKey, int methodId) {
        removed.add(listenerKey);
    }
}
