// Stand-in for com.google.android.gms.common.internal.ResolveAccountRequest (R8 name o).
package com.google.android.gms.common.internal;

import android.accounts.Account;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels empty; the library writes all four request fields.
 */
public class o extends AbstractSafeParcelable {
    public final int a;
    public final Account b;
    public final int c;
    public final GoogleSignInAccount d;

    public o(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.a = versionCode;
        this.b = account;
        this.c = sessionId;
        this.d = signInAccount;
    }
}
