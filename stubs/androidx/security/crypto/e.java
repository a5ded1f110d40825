// Stand-in for androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme (R8 name e).
package androidx.security.crypto;

public enum e {
    AES256_GCM
}
