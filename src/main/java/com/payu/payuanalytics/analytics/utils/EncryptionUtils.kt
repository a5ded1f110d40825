/*
 * Encrypts and decrypts strings in AES-GCM with a key held in the Android Keystore. encrypt and
 * decrypt both get the key from getSecretKey, which loads the key stored under the GCM alias or
 * generates a 256-bit key there on first use, so the same key serves every call and every app run.
 * encrypt returns Base64, with no line wraps, of the IV followed by the ciphertext and tag.
 * decrypt splits that layout using GCM_IV_LENGTH and GCM_TAG_LENGTH. On failure both return their
 * input unchanged rather than throwing. createKeys and getKeys work with a different alias, and
 * neither encrypt nor decrypt calls them.
 */
package com.payu.payuanalytics.analytics.utils

import android.annotation.SuppressLint
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log

import java.nio.charset.StandardCharsets
import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object EncryptionUtils {

    const val PAYU_AES_GCM_NO_PADDING = "AES/GCM/NoPadding"
    const val PAYU_ENCRYPTION_KEY_GCM = "payu_encryption_key_gcm"

    /**
     * Generates a key from the keystore's AES KeyGenerator without an init spec; context is not
     * read, and any exception is logged and gives null.
     */
    @JvmStatic
    fun createKeys(context: Context?): SecretKey? {
        var secretKey: SecretKey? = null
        try {
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
            )
            secretKey = keyGenerator.generateKey()
        } catch (e: Exception) {
            Log.d("TAG", "createKey:Exception" + e.localizedMessage)
        }
        return secretKey
    }

    /**
     * Reads the key stored under "PayUKeyAlias"; if that throws, for instance because getEntry
     * returns null for a missing alias and the cast then fails, it falls back to createKeys.
     */
    @JvmStatic
    fun getKeys(context: Context?): SecretKey? {
        var key: SecretKey? = null
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android keystore must be loaded before any lookup, and it takes no stream or
            // password, hence null.
            keyStore.load(null)
            val secretKeyEntry = keyStore.getEntry(
                "PayUKeyAlias", null
            ) as KeyStore.SecretKeyEntry
            key = secretKeyEntry.secretKey
            return key
        } catch (e: Exception) {
            Log.d("TAG", "getKeys:Exception" + e.localizedMessage)
        }
        return createKeys(context)
    }

    @SuppressLint("GetInstance")
    @JvmStatic
    fun getSecretKey(context: Context?): SecretKey? {
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)

            // An entry under the alias that is not a secret key is not returned; a new key is
            // generated under the same alias instead.
            if (keyStore.containsAlias(PAYU_ENCRYPTION_KEY_GCM)) {
                val secretKeyEntry = keyStore.getEntry(
                    PAYU_ENCRYPTION_KEY_GCM, null
                )
                if (secretKeyEntry is KeyStore.SecretKeyEntry) {
                    return secretKeyEntry.secretKey
                }
            }

            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
            )
            // Because randomized encryption is required, the keystore will not accept an IV
            // supplied by the caller when encrypting, so encrypt lets the cipher choose one.
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    PAYU_ENCRYPTION_KEY_GCM,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true)
                    .setKeySize(256)
                    .build()
            )
            // generateKey stores the key in the keystore under the alias and returns it, so later
            // calls take the lookup branch above.
            keyGenerator.generateKey()
        } catch (e: Exception) {
            Log.e("EncryptionUtils", "Error getting secret key", e)
            null
        }
    }

    /**
     * Returns data unchanged when no key is available or any step throws.
     */
    @JvmStatic
    fun encrypt(context: Context?, data: String): String? {
        return try {
            val secretKey = getSecretKey(context)
            if (secretKey == null) {
                Log.e("EncryptionUtils", "Failed to get secret key")
                return data
            }

            // Initialize cipher with AES/GCM
            val cipher = Cipher.getInstance(PAYU_AES_GCM_NO_PADDING)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            // Read after init, when the cipher has generated a fresh IV; the keystore's AES-GCM IV
            // is 12 bytes, the size decrypt expects.
            val iv = cipher.iv

            // Encrypt the data
            val encryptedBytes = cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))

            // Combine IV and encrypted data
            val result = ByteArray(iv.size + encryptedBytes.size)
            // Layout is IV then ciphertext with tag; e.g. a 5-byte UTF-8 string gives 12 + 5 + 16
            // = 33 bytes before Base64.
            System.arraycopy(iv, 0, result, 0, iv.size)
            System.arraycopy(encryptedBytes, 0, result, iv.size, encryptedBytes.size)

            // Encode to Base64
            Base64.encodeToString(result, Base64.NO_WRAP)
        } catch (e: Exception) {
            Log.e("EncryptionUtils", "Encryption error", e)
            data
        }
    }

    @JvmStatic
    fun decrypt(context: Context?, encryptedData: String?): String? {
        // Null input, or input made only of characters up to and including the space, is returned
        // as it is.
        if (encryptedData == null || encryptedData.trim { it <= ' ' }.isEmpty()) {
            Log.d("EncryptionUtils", "Empty encrypted data")
            return encryptedData
        }

        Log.d("EncryptionUtils", "Encrypted data: $encryptedData")

        return try {
            val secretKey = getSecretKey(context)
            if (secretKey == null) {
                Log.d("EncryptionUtils", "Failed to get secret key for decryption")
                return encryptedData
            }

            // Decode the Base64 string
            val decoded = Base64.decode(encryptedData, Base64.NO_WRAP)

            // Make sure we have enough data for IV + encrypted content
            if (decoded.size <= GCM_IV_LENGTH + 16) { // 16 bytes for the GCM tag
                // With a 12-byte IV and a 16-byte tag, input that decodes to 28 bytes or fewer is
                // returned unchanged; the 33-byte example above passes this check.
                Log.d("EncryptionUtils", "Invalid encrypted data format: too short")
                return encryptedData
            }

            // GCM IV length
            val iv = ByteArray(GCM_IV_LENGTH)
            System.arraycopy(decoded, 0, iv, 0, iv.size)

            // Data to decrypt
            val encrypted = ByteArray(decoded.size - GCM_IV_LENGTH)
            // The first GCM_IV_LENGTH bytes are the IV; the rest, ciphertext followed by the tag,
            // goes to doFinal together.
            System.arraycopy(decoded, GCM_IV_LENGTH, encrypted, 0, encrypted.size)

            // Decrypt using AES/GCM
            val cipher = Cipher.getInstance(PAYU_AES_GCM_NO_PADDING)
            // GCM_TAG_LENGTH is in bits: 128 bits is the 16-byte tag allowed for in the length
            // check.
            val spec = GCMParameterSpec(GCM_TAG_LENGTH, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

            // A wrong key or altered bytes fail tag verification with AEADBadTagException, which
            // the catch below turns into returning the input string.
            String(cipher.doFinal(encrypted), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            Log.e("EncryptionUtils", "Decryption error: " + e.message, e)
            encryptedData
        }
    }

    /**
     * Shared by every decrypt call and mutable; it must equal the IV size the cipher produces in
     * encrypt, or the split reads the wrong bytes.
     */
    var GCM_IV_LENGTH: Int = 12

    var GCM_TAG_LENGTH: Int = 128
}
