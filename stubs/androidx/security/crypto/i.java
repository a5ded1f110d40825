// Stand-in for androidx.security.crypto.MasterKeys (R8 name i): a is the AES256-GCM key spec, a(spec) the key alias.
// Robolectric has no AndroidKeyStore, so no key is generated; the alias is the spec's keystore alias.
package androidx.security.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/**
 * Returns the alias only; unlike MasterKeys.getOrCreate, no key is created in AndroidKeyStore.
 */
public final class i {
    public static final KeyGenParameterSpec a = new KeyGenParameterSpec.Builder("_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    private i() {
    }

    public static String a(KeyGenParameterSpec spec) {
        return spec.getKeystoreAlias();
    }
}
