// Stands in for the AutoValue builder of Firebase Installations' PersistedInstallationEntry (R8 name a).
// h records which primitives were set: 1 expiresInSecs (e), 2 tokenCreationEpochInSecs (f).
package com.google.firebase.installations.local;

public final class a {

    public String a;
    public d b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;
    public byte h;

    /** setRegistrationStatus. */
    public a b(d status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.b = status;
        return this;
    }

    /** build: fails when the status or either time was never set. */
    public b a() {
        if (h != 3 || b == null) {
            StringBuilder missing = new StringBuilder();
            if (b == null) missing.append(" registrationStatus");
            if ((h & 1) == 0) missing.append(" expiresInSecs");
            if ((h & 2) == 0) missing.append(" tokenCreationEpochInSecs");
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new b(a, b, c, d, e, f, g);
    }
}
