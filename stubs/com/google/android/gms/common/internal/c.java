// Stand-in for a play-services-basement safe-parcelable (R8 name com.google.android.gms.common.internal.c): a code and a text.
package com.google.android.gms.common.internal;

import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class c extends AbstractSafeParcelable {
    public static final Parcelable.Creator<c> CREATOR = new androidx.navigation.o(11);
    public final int a;
    public final String b;

    public c(int code, String text) {
        this.a = code;
        this.b = text;
    }
}
