// Stand-in for com.google.android.gms.common.api.internal.RemoteCall (R8 name j).
package com.google.android.gms.common.api.internal;

public interface j {
    void accept(Object client, Object completionSource);
}
