/*
 * Turns a PayUNetworkData into an OkHttp request, runs it asynchronously on a client derived from
 * one shared OkHttpClient, and posts the outcome, tagged with the data's type, to the listener on
 * the main looper. Only the most recently started call is kept, so cancel() stops that one, and a
 * cancelled call reports nothing.
 */
package com.payu.otpassist.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Makes OTP Assist calls and hands each outcome to its listener on the main thread; cancel()
 * drops the call in flight.
 */
public class PayUNetworkHandler {

    /**
     * Shared so each derived client reuses its connection pool and threads; newBuilder changes
     * only the timeout.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private Call call;

    public void executeApi(final PayUNetworkData data, final PayUAsyncTaskResponse listener) {
        Request.Builder builder = new Request.Builder().url(data.getUrl());
        // GET sends no body, so request and contentType are ignored for it.
        if ("GET".equalsIgnoreCase(data.getRequestType())) {
            builder.get();
        } else {
            builder.method(data.getRequestType().toUpperCase(),
                    RequestBody.create(data.getRequest() == null ? "" : data.getRequest(), MediaType.parse(data.getContentType())));
        }
        if (data.getHeaders() != null) {
            for (Map.Entry<String, String> header : data.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // Applied after the extra headers, so it replaces any Cookie given among them.
        if (data.getCookiesList() != null && !data.getCookiesList().isEmpty()) {
            builder.header("Cookie", data.getCookiesList());
        }
        OkHttpClient client = CLIENT.newBuilder().callTimeout(data.getTimeOut(), TimeUnit.SECONDS).build();
        // Overwrites the previous call, so cancel() reaches only the latest one; earlier calls
        // still run and report.
        call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                // A cancelled call fails with an IOException, and skipping it keeps a cancelled
                // request from reaching the listener. Other failures, timeouts included, arrive as
                // an empty body, a null response and code 0.
                if (!failed.isCanceled()) {
                    mainThread.post(() -> listener.onPayUAsyncTaskResponse(data.getType(), "", null, 0));
                }
            }

            @Override
            public void onResponse(Call done, Response response) throws IOException {
                final String body;
                try {
                    // The body is read here, off the main thread, because an OkHttp body can be
                    // read only once; a failed read is reported like a failed call.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    onFailure(done, e);
                    return;
                }
                // The code is taken before close so the listener gets it as a plain int.
                final int code = response.code();
                response.close();
                mainThread.post(() -> listener.onPayUAsyncTaskResponse(data.getType(), body, response, code));
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
