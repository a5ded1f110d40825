package com.payu.socketverification.socketclient.client;

import com.google.android.material.chip.f;
import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.socketverification.socketclient.engineio.client.transports.PollingTransport;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.parser.PacketBinaryParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.logging.Logger;

/**
 * The socket.io manager: opens the engine socket, counts reconnect attempts with its backoff and
 * emits manager events through its engine socket.
 */
public class SocketManager {
    public static final Logger logger = Logger.getLogger(SocketManager.class.getName());

    public static final class Backoff {
        public int attempts;
    }

    public final Backoff backoff = new Backoff();
    public final EngineSocket engine;
    public boolean skipReconnect;
    public boolean reconnecting;
    /** The socket server's address (its engine.io path). */
    public String uri;

    public SocketManager(EngineSocket engine) {
        this.engine = engine;
        // Every engine close, whatever its reason, schedules a reconnect unless skipReconnect is
        // set.
        engine.on("close", args -> reconnect());
    }

    private java.util.concurrent.ScheduledExecutorService reconnectTimer;

    /**
     * A socket that closed while still wanted is opened again after the backoff's delay (1 s,
     * doubling to at most 5 s with each failed attempt); the attempt runs through WidgetTask.
     */
    void reconnect() {
        // skipReconnect must be set before the close to stop retries.
        if (skipReconnect) {
            return;
        }
        if (reconnectTimer == null) {
            // Created once; one thread runs the attempts one at a time.
            reconnectTimer = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
        }
        // attempts 0, 1, 2, 3+ give 1000, 2000, 4000, then 8000 capped to 5000 ms; capping the
        // shift at 3 keeps it from overflowing.
        reconnectTimer.schedule(new com.payu.custombrowser.widgets.WidgetTask(this), Math.min(5000L, 1000L << Math.min(backoff.attempts, 3)), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public void emitEvent(String event, Object[] args) {
        engine.emit(event, args);
    }

    /**
     * Counts one attempt and opens the engine socket again on a polling transport; the callback
     * learns the outcome (null once the server opened the session, else the error).
     */
    public void open(f callback) {
        // Counted before opening and reset only by the server's open packet, so the delay grows
        // across failed attempts only.
        backoff.attempts++;
        reconnecting = true;
        engine.readyState = ReadyState.OPENING;
        PollingTransport transport = new PollingTransport(uri);
        EngineSocket.setTransport(engine, transport);
        transport.on("packet", args -> onPacket((Packet) args[0], callback));
        // Closing the engine emits "close", which schedules the next attempt.
        transport.on("close", args -> engine.onClose("transport close"));
        transport.on("error", args -> {
            // The engine closes, scheduling a reconnect, before the callback learns the error.
            engine.onClose("transport error");
            callback.a(args[0]);
        });
        transport.open();
    }

    /**
     * The engine.io packets: open starts the session and joins the socket.io namespace (0), ping is
     * answered with pong; a socket.io message 0 is the namespace's connect, 2 an event
     * ["name", args...] emitted by its name, its binary placeholders rebuilt by the parser.
     */
    private void onPacket(Packet packet, f callback) {
        try {
            if ("open".equals(packet.type)) {
                JSONObject handshake = new JSONObject((String) packet.data);
                // A missing ping value reads as 0.
                engine.pingInterval = handshake.optLong("pingInterval");
                engine.pingTimeout = handshake.optLong("pingTimeout");
                engine.readyState = ReadyState.OPEN;
                backoff.attempts = 0;
                reconnecting = false;
                // Sent once the socket is OPEN; the server's 0 reply then emits "connect".
                engine.sendPacket(new Packet("message", "0"));
                callback.a(null);
            } else if ("ping".equals(packet.type)) {
                engine.sendPacket(new Packet("pong", null));
            } else if ("message".equals(packet.type)) {
                String text = (String) packet.data;
                // Expects non-empty text whose first char is the type digit: "2[\"status\",1]"
                // gives type 2; only JSONException is caught below.
                com.payu.socketverification.socketclient.parser.Packet message = new com.payu.socketverification.socketclient.parser.Packet(text.charAt(0) - '0');
                if (message.type == 0) {
                    // Other socket.io types are ignored.
                    emitEvent("connect", new Object[0]);
                } else if (message.type == 2) {
                    message.data = PacketBinaryParser.reconstructBinary(new JSONArray(text.substring(1)), new byte[0][]);
                    JSONArray event = (JSONArray) message.data;
                    // The array must hold at least the name: ["status","ok",1] emits "status" with
                    // ("ok", 1).
                    Object[] args = new Object[event.length() - 1];
                    for (int i = 1; i < event.length(); i++) {
                        args[i - 1] = event.get(i);
                    }
                    emitEvent(event.getString(0), args);
                }
            }
        } catch (JSONException e) {
            // A bad packet is logged and dropped; the socket stays open.
            logger.warning("bad packet " + packet.type + " " + e.getMessage());
        }
    }
}
