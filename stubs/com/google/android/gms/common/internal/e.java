// Stand-in for com.google.android.gms.common.internal.GetServiceRequest (R8 name e); o_2 and p are the empty defaults.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels as an empty object, while the library GetServiceRequest writes every request field, from
 * version and service id to the attribution tag.
 */
public class e extends AbstractSafeParcelable {
    public static final Scope[] o_2 = new Scope[0];
    public static final com.google.android.gms.common.c[] p = new com.google.android.gms.common.c[0];
    public final int a_3;
    public final int b;
    public final int c;
    public final String d;
    public final IBinder e;
    public final Scope[] f;
    public final Bundle g;
    public final Account h;
    public final com.google.android.gms.common.c[] i;
    public final com.google.android.gms.common.c[] j;
    public final boolean k;
    public final int l;
    public final boolean m;
    public final String n;

    public e(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor, Scope[] scopes, Bundle extraArgs, Account clientRequestedAccount, com.google.android.gms.common.c[] defaultFeatures, com.google.android.gms.common.c[] apiFeatures, boolean supportsConnectionInfo, int requestId, boolean isRequestingTelemetryConfiguration, String attributionTag) {
        this.a_3 = version;
        this.b = serviceId;
        this.c = clientVersion;
        this.d = callingPackage;
        this.e = accountAccessor;
        this.f = scopes;
        this.g = extraArgs;
        this.h = clientRequestedAccount;
        this.i = defaultFeatures;
        this.j = apiFeatures;
        this.k = supportsConnectionInfo;
        this.l = requestId;
        this.m = isRequestingTelemetryConfiguration;
        this.n = attributionTag;
    }
}
