// Stand-in for a play-services-wallet safe-parcelable holding bytes (R8 name com.google.android.gms.internal.wallet.c).
package com.google.android.gms.internal.wallet;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class c extends AbstractSafeParcelable {
    public final byte[] a;

    public c(byte[] bytes) {
        this.a = bytes;
    }
}
