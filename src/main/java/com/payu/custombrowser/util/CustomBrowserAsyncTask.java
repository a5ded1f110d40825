package com.payu.custombrowser.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Custom Browser call to a PayU endpoint run off the main thread: doInBackground posts the form
 * data to the URL and returns the response body; the result comes back on the main thread.
 */
public class CustomBrowserAsyncTask {
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile CustomBrowserTaskStatus status = CustomBrowserTaskStatus.PENDING;
    /** The owner that started the task. */
    public final Object h;

    public CustomBrowserAsyncTask(Object owner) {
        this.h = owner;
    }

    /** params[0] the URL, params[1] the form-encoded post data; null when the call fails. */
    public static String doInBackground(Object[] params) {
        HttpURLConnection connection = null;
        try {
            // A param that is not a String throws ClassCastException, which is caught below and
            // gives a null result.
            connection = (HttpURLConnection) new URL((String) params[0]).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);
            // The body is written and closed before any read. getInputStream then completes the
            // request.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(((String) params[1]).getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for HTTP 4xx/5xx statuses, so error responses also give null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    body.write(buffer, 0, count);
                }
                // The body is decoded as UTF-8 whatever charset the server declares.
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            CBLogger.log("CustomBrowserAsyncTask: " + e.getMessage());
            // Every failure, whether network, cast or status, collapses to null after logging.
            return null;
        } finally {
            // Disconnect runs on every path, including the failing ones.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
