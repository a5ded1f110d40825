// Stand-in for com.google.android.gms.common.internal.ConnectionInfo (R8 name z).
package com.google.android.gms.common.internal;

import android.os.Bundle;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels empty, unlike the library's ConnectionInfo.
 */
public class z extends AbstractSafeParcelable {
    public Bundle a_3;
    public com.google.android.gms.common.c[] b;
    public int c;
    public d d;
}
