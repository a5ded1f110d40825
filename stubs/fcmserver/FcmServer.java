// Server stand-in for Firebase Cloud Messaging's token registration, on 127.0.0.1 (a free port):
// POST /register with the form fields app, app_ver, appid (the installation id) and gmp_app_id
// answers "token=<installation id>:<32 random bytes, URL-safe Base64>", or "Error=INVALID_PARAMETERS"
// without an installation id. requests keeps what each request brought (the form fields and the
// x-firebase-client header). The app reaches it through the system property firebase.messaging.url.
package fcmserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FcmServer {
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    public FcmServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/register", exchange -> {
            Map<String, String> request = new LinkedHashMap<>();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                int equals = field.indexOf('=');
                if (equals > 0) {
                    request.put(field.substring(0, equals), URLDecoder.decode(field.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
            String heartbeats = exchange.getRequestHeaders().getFirst("x-firebase-client");
            if (heartbeats != null) {
                request.put("x-firebase-client", heartbeats);
            }
            requests.add(request);
            String fid = request.get("appid");
            String reply;
            if (fid == null || fid.isEmpty()) {
                reply = "Error=INVALID_PARAMETERS";
            } else {
                byte[] secret = new byte[32];
                random.nextBytes(secret);
                reply = "token=" + fid + ":" + Base64.getUrlEncoder().withoutPadding().encodeToString(secret);
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL, for firebase.messaging.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
