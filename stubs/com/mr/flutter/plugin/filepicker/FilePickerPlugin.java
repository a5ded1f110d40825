// Stand-in for the file_picker plug-in (com.mr.flutter.plugin.filepicker): answers Dart on
// miguelruivo.flutter.plugins.filepicker. "any" opens the system's document picker
// (ACTION_GET_CONTENT) for a result; the picked file is copied into the cache and answered as
// [{name, path, size}] (null when the user cancels) through com.cashfree.pg.cf_analytics.AnalyticsTask
// (tag 18). A pick while one is open, or a file that can't be read, is answered with an error
// through androidx.media3.exoplayer.audio.w (tag 4). Answers go out on the main thread.
package com.mr.flutter.plugin.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Lets Dart pick one file through the system picker and answers with a copy of it in the cache,
 * holding the pending result until the activity result comes back.
 */
public class FilePickerPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler, PluginRegistry.ActivityResultListener {
    private static final int REQUEST_CODE = 0x7e4f;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private MethodChannel channel;
    private Activity activity;
    private MethodChannel.Result pending;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "miguelruivo.flutter.plugins.filepicker");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
        binding.addActivityResultListener(this);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Only "any" is served here; the plug-in also takes calls such as "custom", "image" and
        // "clear", and reads arguments like multiple selection and allowed extensions, which this
        // stub ignores.
        if (!"any".equals(call.method)) {
            result.notImplemented();
            return;
        }
        if (pending != null) {
            main.post(new androidx.media3.exoplayer.audio.w(new h(result), "already_active", "File picker is already active", null, 4));
            return;
        }
        pending = result;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return false;
        }
        h reply = new h(pending);
        pending = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            main.post(new com.cashfree.pg.cf_analytics.AnalyticsTask(18, reply, null));
            return true;
        }
        Uri uri = data.getData();
        String name = uri.getLastPathSegment();
        File copy = new File(context.getCacheDir(), "file_picker/" + name);
        copy.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            in.transferTo(out);
        } catch (IOException | RuntimeException ex) {
            main.post(new androidx.media3.exoplayer.audio.w(reply, "unknown_path", String.valueOf(ex.getMessage()), null, 4));
            return true;
        }
        // The plug-in's file map can also carry the file's bytes; this stub never sets them.
        Map<String, Object> file = new HashMap<>();
        file.put("name", name);
        file.put("path", copy.getAbsolutePath());
        file.put("size", copy.length());
        main.post(new com.cashfree.pg.cf_analytics.AnalyticsTask(18, reply, Collections.singletonList(file)));
        return true;
    }
}
