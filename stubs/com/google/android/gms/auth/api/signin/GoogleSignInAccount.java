// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth AAR).
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class GoogleSignInAccount extends AbstractSafeParcelable {
    /**
     * Reading skips every field, unlike the library, which reads them.
     */
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = skipping(GoogleSignInAccount::new, GoogleSignInAccount[]::new);
}
