// Stand-in for the flutter_secure_storage plug-in (com.it_nomads.fluttersecurestorage): answers Dart on
// plugins.it_nomads.com/flutter_secure_storage, each call on a thread of its own. A call first makes
// the storage key (com.google.android.material.internal.q with the context: an RSA key pair in the
// AndroidKeyStore) and the AES key of the values, kept in the SharedPreferences FlutterSecureKeyStorage
// wrapped with that pair (q's getRsaCipher) and unwrapped with q's unwrapKey; a failure is answered on
// the main thread through androidx.media3.exoplayer.audio.w (tag 3). Then write / read / containsKey /
// delete / readAll / deleteAll work on the SharedPreferences FlutterSecureStorage (values AES/CBC
// encrypted, the IV first, in Base64), answered through com.cashfree.pg.cf_analytics.AnalyticsTask (tag 17).
package com.it_nomads.fluttersecurestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.material.internal.q;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

/**
 * Keeps string values for Dart encrypted with one AES key, which is itself wrapped by an RSA pair;
 * each call runs on a new thread and is answered on the main thread.
 */
public class FlutterSecureStoragePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private Context context;
    private MethodChannel channel;
    private static final String AES_KEY = "VGhlucNqgqL0jASpx2F8EUIrlrFkKERaV6YnLEEcdP6kEKmjVXTHWqQSVAsQ";
    private Key key;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "plugins.it_nomads.com/flutter_secure_storage");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(final MethodCall call, final MethodChannel.Result result) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                synchronized (this) {
                    if (key == null) {
                        key = storageKey(new q(context, 0));
                    }
                }
                main.post(new com.cashfree.pg.cf_analytics.AnalyticsTask(17, new b(result), handle(call)));
            } catch (Exception ex) {
                main.post(new androidx.media3.exoplayer.audio.w(new b(result), ex.getClass().getSimpleName(), ex.getMessage(), call.method, 3));
            }
        }, "secure-storage").start();
    }

    /** The AES key of the values: unwrapped from FlutterSecureKeyStorage, or made and stored wrapped. */
    private Key storageKey(q rsa) throws Exception {
        SharedPreferences keys = context.getSharedPreferences("FlutterSecureKeyStorage", Context.MODE_PRIVATE);
        String wrapped = keys.getString(AES_KEY, null);
        if (wrapped != null) {
            return rsa.unwrapKey(Base64.decode(wrapped, Base64.DEFAULT));
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        Key aes = generator.generateKey();
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        Cipher cipher = rsa.getRsaCipher();
        cipher.init(Cipher.WRAP_MODE, store.getCertificate(rsa.getSecureStorageKeyName()).getPublicKey(), rsa.getOaepParameters());
        keys.edit().putString(AES_KEY, Base64.encodeToString(cipher.wrap(aes), Base64.DEFAULT)).commit();
        return aes;
    }

    private String encrypt(String value) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(value.getBytes("UTF-8"));
        byte[] stored = Arrays.copyOf(iv, 16 + sealed.length);
        System.arraycopy(sealed, 0, stored, 16, sealed.length);
        return Base64.encodeToString(stored, Base64.DEFAULT);
    }

    private String decrypt(String stored) throws Exception {
        byte[] bytes = Base64.decode(stored, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(bytes, 0, 16));
        return new String(cipher.doFinal(bytes, 16, bytes.length - 16), "UTF-8");
    }

    /**
     * Unlike the plug-in, which reads the call's options (such as preferences name, key prefix and
     * encrypted shared preferences) and prefixes each stored key, this stub ignores the options
     * and keeps every key as given in the fixed FlutterSecureStorage preferences, so readAll
     * decrypts every entry there.
     */
    private Object handle(MethodCall call) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE);
        String name = call.argument("key");
        switch (call.method) {
            case "write":
                preferences.edit().putString(name, encrypt(call.<String>argument("value"))).commit();
                return null;
            case "read": {
                String stored = preferences.getString(name, null);
                return stored == null ? null : decrypt(stored);
            }
            case "containsKey":
                return preferences.contains(name);
            case "delete":
                preferences.edit().remove(name).commit();
                return null;
            case "readAll": {
                Map<String, String> all = new HashMap<>();
                for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                    all.put(entry.getKey(), decrypt((String) entry.getValue()));
                }
                return all;
            }
            case "deleteAll":
                preferences.edit().clear().commit();
                return null;
            default:
                throw new UnsupportedOperationException(call.method);
        }
    }
}
