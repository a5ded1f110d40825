// Stand-in for a play-services-auth identity safe-parcelable (R8 name com.google.android.gms.auth.api.identity.a).
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class a extends AbstractSafeParcelable {
    public final int a;

    public a(int value) {
        this.a = value;
    }
}
