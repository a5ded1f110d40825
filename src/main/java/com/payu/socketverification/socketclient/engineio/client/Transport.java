package com.payu.socketverification.socketclient.engineio.client;

import com.payu.socketverification.socketclient.client.EngineSocket;
import com.payu.socketverification.socketclient.engineio.parser.Packet;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A way of carrying engine.io packets to the server (polling or websocket).
 */
public abstract class Transport {
    /**
     * Wire name of the transport, set once by the subclass ("polling" for PollingTransport).
     */
    public final String name;
    /** Where the transport is in its life; writable once it opened. */
    public ReadyState readyState = ReadyState.OPENING;
    public boolean writable;
    /**
     * Per-event lists are copy-on-write, so a listener added on another thread while emit iterates
     * causes no ConcurrentModificationException; a running emit keeps the list it started with.
     */
    private final Map<String, List<EngineSocket.Listener>> listeners = new ConcurrentHashMap<>();

    protected Transport(String name) {
        this.name = name;
    }

    public abstract void send(Packet[] packets);

    public Transport on(String event, EngineSocket.Listener listener) {
        // computeIfAbsent creates the list at most once per event, so two first registrations
        // racing on different threads end up in the same list.
        listeners.computeIfAbsent(event, k -> new CopyOnWriteArrayList<>()).add(listener);
        return this;
    }

    /** Tells the listeners of the event, in the order they registered. */
    public Transport emit(String event, Object... args) {
        // An event with no registered listener is dropped without notice.
        List<EngineSocket.Listener> list = listeners.get(event);
        if (list != null) {
            for (EngineSocket.Listener listener : list) {
                listener.call(args);
            }
        }
        return this;
    }
}
