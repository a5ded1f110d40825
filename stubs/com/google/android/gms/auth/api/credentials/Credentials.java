// Stand-in for com.google.android.gms.auth.api.credentials.Credentials and CredentialsClient
// (play-services-auth AAR): the hint picker is Play services' activity, started by the intent
// HINT_PICKER_ACTION; it answers with a Credential under Credential.EXTRA_KEY.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class Credentials {
    public static final String HINT_PICKER_ACTION = "com.google.android.gms.auth.api.credentials.PICKER";

    private Credentials() {
    }

    public static CredentialsClient getClient(Context context, CredentialsOptions options) {
        return new CredentialsClient(context);
    }

    public static final class CredentialsClient {
        private final Context context;

        CredentialsClient(Context context) {
            this.context = context;
        }

        public PendingIntent getHintPickerIntent(HintRequest request) {
            Intent intent = new Intent(HINT_PICKER_ACTION)
                    .putExtra("phoneNumberIdentifierSupported", request.isPhoneNumberIdentifierSupported());
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
    }
}
