// Stand-in for com.google.android.gms.auth.api.credentials.HintRequest (play-services-auth AAR): what
// the hint picker offers (phone numbers here).
package com.google.android.gms.auth.api.credentials;

public class HintRequest {
    private final boolean phoneNumberIdentifierSupported;

    private HintRequest(boolean phoneNumberIdentifierSupported) {
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
    }

    public boolean isPhoneNumberIdentifierSupported() {
        return phoneNumberIdentifierSupported;
    }

    public static class Builder {
        private boolean phoneNumberIdentifierSupported;

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            this.phoneNumberIdentifierSupported = supported;
            return this;
        }

        public HintRequest build() {
            // Builds even with no identifier type set; the real builder throws
            // IllegalStateException then.
            return new HintRequest(phoneNumberIdentifierSupported);
        }
    }
}
