package com.payu.socketverification.socketclient.client;

import com.google.android.material.chip.f;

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

    public SocketManager(EngineSocket engine) {
        this.engine = engine;
    }

    public void emitEvent(String event, Object[] args) {
        engine.emit(event, args);
    }

    /**
     * Counts one attempt and opens the engine socket again; the callback learns the outcome.
     */
    public void open(f callback) {
        backoff.attempts++;
        reconnecting = true;
        engine.readyState = com.payu.socketverification.socketclient.engineio.client.ReadyState.OPENING;
        callback.a(null);
    }
}
