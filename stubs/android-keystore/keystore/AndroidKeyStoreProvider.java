// Stand-in for Android's key store providers (android.security.keystore2.AndroidKeyStoreProvider), in
// software: install() adds "AndroidKeyStore" (the KeyStore, kept in memory for the process, and an RSA
// KeyPairGenerator that takes a KeyGenParameterSpec) and "AndroidKeyStoreBCWorkaround" (the Cipher
// RSA/ECB/PKCS1Padding, the JDK's), as Android's runtime does before the app starts.
package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.BadPaddingException;
import javax.crypto.ShortBufferException;

public final class AndroidKeyStoreProvider extends Provider {
    /** The process's keys: alias to its key pair. */
    static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();

    AndroidKeyStoreProvider(String name) {
        super(name, "1.0", "Android key store stand-in");
        if (name.equals("AndroidKeyStore")) {
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
        } else {
            put("Cipher.RSA/ECB/PKCS1Padding", RsaCipher.class.getName());
        }
    }

    /** Adds both providers last, as Android does when no "BC" provider is installed. */
    public static void install() {
        // Robolectric starts the app's process again in the same JVM: the last start's providers go first.
        Security.removeProvider("AndroidKeyStore");
        Security.removeProvider("AndroidKeyStoreBCWorkaround");
        Security.addProvider(new AndroidKeyStoreProvider("AndroidKeyStore"));
        Security.addProvider(new AndroidKeyStoreProvider("AndroidKeyStoreBCWorkaround"));
    }

    /** The certificate of a generated key pair: its public key. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override public PublicKey getPublicKey() { return key; }
        /**
         * This stub throws here, while Android's key store returns a self-signed X.509 certificate
         * for a generated pair, and its encoding can be read.
         */
        @Override public byte[] getEncoded() { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey key) { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey key, String sigProvider) { throw new UnsupportedOperationException(); }
        @Override public String toString() { return "KeyCertificate " + key; }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { KeyPair pair = KEYS.get(alias); return pair == null ? null : pair.getPrivate(); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { Certificate certificate = engineGetCertificate(alias); return certificate == null ? null : new Certificate[] {certificate}; }
        @Override public Certificate engineGetCertificate(String alias) { KeyPair pair = KEYS.get(alias); return pair == null ? null : new KeyCertificate(pair.getPublic()); }
        /**
         * Android's key store gives the entry's creation date; this stub always gives null.
         */
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * Importing a key throws here; Android's key store accepts key entries set by the app.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
        /**
         * This stub ignores any stream; Android's key store accepts only a null stream and throws
         * for any other.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Generates the pair with the JDK and keeps it under the spec's alias. */
    public static final class RsaGenerator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new InvalidParameterException("AndroidKeyStore needs a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            this.spec = (KeyGenParameterSpec) params;
            this.random = random;
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048, random == null ? new SecureRandom() : random);
                KeyPair pair = generator.generateKeyPair();
                // The pair is a JDK software key kept in process memory, and the spec's purposes,
                // paddings and validity are not enforced. Android's key store keeps the private
                // key inside the store and refuses uses the spec does not allow.
                KEYS.put(spec.getKeystoreAlias(), pair);
                return pair;
            } catch (java.security.GeneralSecurityException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    /** RSA/ECB/PKCS1Padding, passed through to the JDK's cipher. */
    public static final class RsaCipher extends CipherSpi {
        private final Cipher jdk;

        public RsaCipher() throws java.security.GeneralSecurityException {
            jdk = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE");
        }

        @Override protected void engineSetMode(String mode) { }
        @Override protected void engineSetPadding(String padding) { }
        @Override protected int engineGetBlockSize() { return jdk.getBlockSize(); }
        @Override protected int engineGetOutputSize(int inputLen) { return jdk.getOutputSize(inputLen); }
        @Override protected byte[] engineGetIV() { return jdk.getIV(); }
        @Override protected AlgorithmParameters engineGetParameters() { return jdk.getParameters(); }
        @Override protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException { jdk.init(opmode, key, random); }
        @Override protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException { jdk.init(opmode, key, params, random); }
        @Override protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException { jdk.init(opmode, key, params, random); }
        @Override protected byte[] engineUpdate(byte[] input, int offset, int len) { return jdk.update(input, offset, len); }
        @Override protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outOffset) throws ShortBufferException { return jdk.update(input, offset, len, output, outOffset); }
        @Override protected byte[] engineDoFinal(byte[] input, int offset, int len) throws IllegalBlockSizeException, BadPaddingException { return jdk.doFinal(input, offset, len); }
        @Override protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outOffset) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException { return jdk.doFinal(input, offset, len, output, outOffset); }
        @Override protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException { return jdk.wrap(key); }
        @Override protected Key engineUnwrap(byte[] wrapped, String algorithm, int type) throws InvalidKeyException, NoSuchAlgorithmException { return jdk.unwrap(wrapped, algorithm, type); }
    }
}
