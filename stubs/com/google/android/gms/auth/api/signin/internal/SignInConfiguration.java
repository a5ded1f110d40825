// Stand-in for com.google.android.gms.auth.api.signin.internal.SignInConfiguration (play-services-auth AAR).
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels empty, while the library class writes both fields.
 */
public class SignInConfiguration extends AbstractSafeParcelable {
    public final String a;
    public final GoogleSignInOptions b;

    public SignInConfiguration(String consumerPackageName, GoogleSignInOptions options) {
        this.a = consumerPackageName;
        this.b = options;
    }
}
