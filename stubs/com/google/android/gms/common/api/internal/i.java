// Stand-in for gms ListenerHolder.ListenerKey (R8 name i): the listener and its type.
package com.google.android.gms.common.api.internal;

public final class i {
    public final Object a;
    public final String b;

    public i(Object listener, String listenerType) {
        this.a = listener;
        this.b = listenerType;
    }
}
