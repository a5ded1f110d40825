// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-auth AAR).
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class GoogleSignInOptions extends AbstractSafeParcelable {
    /**
     * Skips the data; returns default options.
     */
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = skipping(GoogleSignInOptions::new, GoogleSignInOptions[]::new);
}
