// Stand-in for a play-services-auth safe-parcelable (R8 name com.google.android.gms.auth.api.signin.internal.a).
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels empty; the library class writes its fields.
 */
public class a extends AbstractSafeParcelable {
    public final int a;
    public final int b;
    public final Bundle c;

    public a(int versionCode, int code, Bundle extras) {
        this.a = versionCode;
        this.b = code;
        this.c = extras;
    }
}
