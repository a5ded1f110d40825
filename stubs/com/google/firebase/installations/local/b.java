// Stands in for Firebase Installations' PersistedInstallationEntry (R8 name b): fid, status, tokens, times, error.
package com.google.firebase.installations.local;

public final class b {

    public final String a;
    public final d b;
    public final String c;
    public final String d_2;
    public final long e_2;
    public final long f;
    public final String g;

    public b(String fid, d status, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.a = fid;
        this.b = status;
        this.c = authToken;
        this.d_2 = refreshToken;
        this.e_2 = expiresInSecs;
        this.f = tokenCreationEpochInSecs;
        this.g = fisError;
    }
}
