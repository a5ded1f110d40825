// Stand-in for androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme (R8 name d).
package androidx.security.crypto;

public enum d {
    AES256_SIV
}
