// Stand-in for com.google.android.gms.common.api.internal.ListenerHolder.Notifier (R8 name l).
package com.google.android.gms.common.api.internal;

public interface l {
    void l(Object listener);
}
