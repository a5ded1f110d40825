package com.payu.india.Tasks;

import com.payu.assetprovider.task.base.TaskCallable;
import com.payu.india.Interfaces.b;
import com.payu.india.Model.O;
import com.payu.india.Tasks.base.PayUAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * A PayU India API call (R8 name a): the request's post data, with the extra params appended, is
 * posted to PayU's web service (production or test, as the request says) off the main thread, and
 * the listener hears the response on the main thread. A request whose name has a loyalty-points
 * endpoint (q.endpointForCommand) posts its JSON body there instead, with the signed headers
 * (q.buildHeadersWith, the params as extra headers).
 */
public final class a extends PayUAsyncTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** The web service's host from the app's payu_web_service_url meta-data (set by the API layer), replacing PayU's. */
    public static String webServiceUrl;

    private final b listener;
    private final HashMap params;
    private final String requestName;

    public a(b listener, HashMap params, String requestName) {
        this.listener = listener;
        this.params = params;
        this.requestName = requestName;
    }

    /** Starts the call for the first request (TaskCallable 2 runs it and posts the result). */
    public void b(O[] requests) {
        TaskCallable callable = new TaskCallable(this, 2);
        callable.arguments = requests;
        EXECUTOR.execute(new FutureTask<Object>(callable));
    }

    @Override
    public Object doInBackground(Object[] requests) {
        O request = (O) requests[0];
        String host = webServiceUrl != null ? webServiceUrl : request.b == 0 ? "https://info.payu.in" : "https://test.payu.in";
        String endpoint;
        try {
            endpoint = com.google.android.material.internal.q.endpointForCommand(requestName);
        } catch (IllegalArgumentException e) {
            endpoint = null;
        }
        String url = host + (endpoint != null ? "/" + endpoint : "/merchant/postservice.php?form=2");
        HttpURLConnection connection = null;
        try {
            StringBuilder postData = new StringBuilder(request.a == null ? "" : request.a);
            Map<String, String> headers = endpoint != null ? com.google.android.material.internal.q.getInstance()
                    .buildHeadersWith(requestName, params == null ? new HashMap<>() : params) : Map.of("Content-Type", "application/x-www-form-urlencoded");
            if (endpoint == null && params != null) {
                for (Object entry : params.entrySet()) {
                    Map.Entry param = (Map.Entry) entry;
                    postData.append('&').append(param.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(postData.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    body.write(buffer, 0, count);
                }
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        listener.a(requestName, (String) result);
    }

    @Override
    protected void onCancelled(Object result) {
        listener.a(requestName, null);
    }
}
