// Stand-in for the flutter_secure_storage plug-in (com.it_nomads.fluttersecurestorage): answers Dart on
// plugins.it_nomads.com/flutter_secure_storage, each call on a thread of its own. A call first makes
// the storage key (com.google.android.material.internal.q with the context: an RSA key pair in the
// AndroidKeyStore); a failure is answered on the main thread through androidx.media3.exoplayer.audio.w
// (tag 3). Then write / read / containsKey / delete / readAll / deleteAll work on the
// SharedPreferences FlutterSecureStorage (values kept as given), answered through
// com.cashfree.pg.cf_analytics.AnalyticsTask (tag 17).
package com.it_nomads.fluttersecurestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class FlutterSecureStoragePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private Context context;
    private MethodChannel channel;
    private Object key;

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
                        key = new com.google.android.material.internal.q(context, 0);
                    }
                }
                main.post(new com.cashfree.pg.cf_analytics.AnalyticsTask(17, new b(result), handle(call)));
            } catch (Exception ex) {
                main.post(new androidx.media3.exoplayer.audio.w(new b(result), ex.getClass().getSimpleName(), ex.getMessage(), call.method, 3));
            }
        }, "secure-storage").start();
    }

    private Object handle(MethodCall call) {
        SharedPreferences preferences = context.getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE);
        String name = call.argument("key");
        switch (call.method) {
            case "write":
                preferences.edit().putString(name, call.<String>argument("value")).commit();
                return null;
            case "read":
                return preferences.getString(name, null);
            case "containsKey":
                return preferences.contains(name);
            case "delete":
                preferences.edit().remove(name).commit();
                return null;
            case "readAll":
                return new HashMap<>(preferences.getAll());
            case "deleteAll":
                preferences.edit().clear().commit();
                return null;
            default:
                throw new UnsupportedOperationException(call.method);
        }
    }
}
