/*
 * Runs an engine.io long-polling client. open() starts a thread that keeps sending GET requests to
 * url(), splits each answer into packets and hands each packet to the event thread. send() encodes
 * packets into one payload and POSTs it from a short-lived thread. Both kinds of request go
 * through request(), whose url() adds the sid once an open packet has supplied it. A failed GET
 * stops polling and emits "error" on the event thread.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.payuanalytics.analytics.network.BitmapCallback2;
import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.thread.BackgroundThread;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * The engine.io polling transport: a GET loop on uri?EIO=4&transport=polling (with the sid once
 * the server opened the session) brings the server's packets, a POST carries the client's; packets
 * of one payload are separated by the record separator, each written as its type digit and data.
 */
public final class PollingTransport extends Transport {
    /**
     * The list index is the packet's type digit on the wire: "4hi" decodes as a message with data
     * "hi", and send() writes "message" back as 4.
     */
    public static final List<String> TYPES = Arrays.asList("open", "close", "ping", "pong", "message", "upgrade", "noop");

    private final String uri;
    private String sid;

    public PollingTransport(String uri) {
        super("polling");
        this.uri = uri;
    }

    private String url() {
        return uri + (uri.contains("?") ? "&" : "?") + "EIO=4&transport=polling" + (sid == null ? "" : "&sid=" + sid);
    }

    /** Polls on its own thread until closed; each packet is handed to the event thread. */
    public void open() {
        new Thread(() -> {
            try {
                // Each GET blocks until the server answers or the 60 s read timeout throws. Any
                // exception leaves the loop through the catch, including one from a segment that
                // is empty or carries an unknown type digit.
                while (readyState != ReadyState.CLOSED) {
                    for (String text : request("GET", null).split("\u001e")) {
                        Packet packet = new Packet(TYPES.get(text.charAt(0) - '0'), text.substring(1));
                        if ("open".equals(packet.type)) {
                            // The sid is stored before the packet is handed on, so every later GET
                            // and POST carries it.
                            sid = new JSONObject(text.substring(1)).getString("sid");
                        }
                        BackgroundThread.execute(() -> new BitmapCallback2(this, 0).handlePacket(packet));
                    }
                }
            } catch (Exception e) {
                readyState = ReadyState.CLOSED;
                BackgroundThread.execute(() -> emit("error", e));
            }
        }, "payu_socket_polling").start();
    }

    @Override
    public void send(Packet[] packets) {
        StringBuilder payload = new StringBuilder();
        for (Packet packet : packets) {
            // Each packet after the first is preceded by the record separator, and null data adds
            // nothing; so [ping without data, message "hi"] becomes "2", separator, "4hi".
            payload.append(payload.length() == 0 ? "" : "\u001e").append(TYPES.indexOf(packet.type)).append(packet.data == null ? "" : packet.data);
        }
        new Thread(() -> {
            try {
                request("POST", payload.toString());
            } catch (Exception e) {
                BackgroundThread.execute(() -> emit("error", e));
            }
        }, "payu_socket_send").start();
    }

    private String request(String method, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url()).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setReadTimeout(60000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/plain;charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status other than 200 becomes an IOException such as "GET 404", which both
            // callers turn into an error event.
            if (connection.getResponseCode() != 200) {
                throw new java.io.IOException(method + " " + connection.getResponseCode());
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, n);
                }
            }
            return buffer.toString("UTF-8");
        } finally {
            // Runs whether the request succeeded or threw.
            connection.disconnect();
        }
    }
}
