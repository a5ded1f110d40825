// Stand-in for com.google.android.gms.common.internal.ResolveAccountResponse (R8 name p).
package com.google.android.gms.common.internal;

import android.os.IBinder;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels empty; the library writes version, accessor, connection result and both flags.
 */
public class p extends AbstractSafeParcelable {
    public final int a;
    public final IBinder b;
    public final com.google.android.gms.common.a c;
    public final boolean d;
    public final boolean e;

    public p(int versionCode, IBinder accountAccessor, com.google.android.gms.common.a connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.a = versionCode;
        this.b = accountAccessor;
        this.c = connectionResult;
        this.d = saveDefaultAccount;
        this.e = fromCrossClientAuth;
    }
}
