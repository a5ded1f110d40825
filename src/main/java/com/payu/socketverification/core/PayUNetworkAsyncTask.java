/*
 * Runs one HTTP call in the background: doInBackground opens the connection from the task data,
 * writes any form body and reads the whole response as UTF-8. onPostExecute then passes that text,
 * with the stored type, to the listener on the main thread. The type lets one listener tell its
 * calls apart, such as PAYMENT and VERIFY.
 */
package com.payu.socketverification.core;

import android.os.AsyncTask;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Makes one PayU network call off the main thread and hands the body (null when the call failed)
 * to the listener with the call's type.
 */
public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {

    private final PayuNetworkAsyncTaskInterface listener;
    private final String type;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected String doInBackground(PayUNetworkAsyncTaskData... data) {
        HttpURLConnection connection = null;
        try {
            // Only the first data item is used; any extra ones are ignored.
            PayUNetworkAsyncTaskData taskData = data[0];
            connection = (HttpURLConnection) new URL(taskData.getUrl()).openConnection();
            connection.setRequestMethod(taskData.getHttpMethod());
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (taskData.getPostData() != null) {
                // The fixed length must be the UTF-8 byte count, not the character count: "a=é" is
                // 3 characters but 4 bytes.
                byte[] body = taskData.getPostData().getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above read the error stream, so an error page's body is returned
            // like a success body; the listener gets null only when no stream exists or the call
            // threw.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return buffer.toString("UTF-8");
        } catch (Exception e) {
            LogUtil.e("PayUNetworkAsyncTask " + type + " " + e.getMessage());
            // Any failure, including a connect or read timeout after 30 s, yields null rather than
            // an exception.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String response) {
        listener.onPayuNetworkAsyncTaskResponse(response, type);
    }
}
