package com.cashfree.pg.core.api.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds the UPI apps installed on the device: the apps that open a "upi://pay" link.
 */
public final class CFUPIUtil {

    public interface UPIAppsCallback {
        void onUPIAppsFetched(ArrayList<CFUPIApp> upiApps);
    }

    /**
     * There is one worker thread, so concurrent lookups run one after another in call order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private CFUPIUtil() {
    }

    /**
     * Reads the apps off the main thread (icons are encoded) and hands the list to the callback on
     * the main thread.
     */
    public static void getInstalledUPIApps(Context context, UPIAppsCallback callback) {
        // The application context keeps the background task from holding on to an activity.
        Context appContext = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            PackageManager packageManager = appContext.getPackageManager();
            Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
            List<ResolveInfo> handlers = packageManager.queryIntentActivities(upiIntent, 0);
            ArrayList<CFUPIApp> apps = new ArrayList<>();
            // There is one entry per matching activity, with no de-duplication, so an app with two
            // handler activities appears twice.
            for (ResolveInfo info : handlers) {
                String appId = info.activityInfo.packageName;
                String name = String.valueOf(info.loadLabel(packageManager));
                apps.add(new CFUPIApp(appId, name, encodeIcon(info.loadIcon(packageManager))));
            }
            ThreadUtil.runOnUIThread(() -> callback.onUPIAppsFetched(apps));
        });
    }

    public static String encodeIcon(Drawable icon) {
        if (icon == null) {
            return null;
        }
        Bitmap bitmap;
        if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
            bitmap = ((BitmapDrawable) icon).getBitmap();
        } else {
            // Drawables with no intrinsic size report -1, and the 1-pixel floor keeps createBitmap
            // from getting a zero or negative size.
            int width = Math.max(1, icon.getIntrinsicWidth());
            int height = Math.max(1, icon.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, width, height);
            icon.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
