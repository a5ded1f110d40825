/*
 * Outgoing packets go through sendPacket, which buffers them and calls flush to give the whole
 * batch to the transport in one send. The buffer keeps them while an upgrade runs or no transport
 * is set. close and onClose end the socket: timers stop, state becomes CLOSED, buffered packets
 * are dropped and a "close" event reaches the listeners.
 */
package com.payu.socketverification.socketclient.client;

import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.parser.Packet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

/**
 * The engine.io socket: holds the transport, buffers packets while an upgrade runs, keeps the
 * heartbeat timers and emits its events to the listeners registered with on().
 */
public class EngineSocket {
    public static final Logger logger = Logger.getLogger(EngineSocket.class.getName());

    public interface Listener {
        void call(Object... args);
    }

    private final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();
    public final List<Packet> writeBuffer = new ArrayList<>();
    public ReadyState readyState = ReadyState.OPENING;
    public Transport transport;
    public boolean upgrading;
    public long pingInterval;
    public long pingTimeout;
    public Future pingTimeoutTimer;
    public ScheduledExecutorService heartbeatScheduler;

    public EngineSocket on(String event, Listener listener) {
        // A list is created per event on first use; copy-on-write lets a listener register or emit
        // while that list is being iterated.
        listeners.computeIfAbsent(event, k -> new CopyOnWriteArrayList<>()).add(listener);
        return this;
    }

    public EngineSocket emit(String event, Object... args) {
        List<Listener> list = listeners.get(event);
        // An event with no listeners is silently dropped.
        if (list != null) {
            for (Listener listener : list) {
                listener.call(args);
            }
        }
        return this;
    }

    public static void setTransport(EngineSocket socket, Transport transport) {
        logger.fine("setting transport " + transport.name);
        socket.transport = transport;
    }

    public void sendPacket(Packet packet) {
        // Packets sent while closing or closed are discarded, not buffered.
        if (readyState == ReadyState.CLOSING || readyState == ReadyState.CLOSED) {
            return;
        }
        writeBuffer.add(packet);
        flush();
    }

    /**
     * Sends the buffered packets on the current transport, unless the socket is closed or an
     * upgrade is in progress.
     */
    public void flush() {
        if (readyState != ReadyState.CLOSED && transport != null && !upgrading && !writeBuffer.isEmpty()) {
            // Copying and then clearing before send means a packet is never sent twice, even if
            // send leads back into sendPacket.
            Packet[] packets = writeBuffer.toArray(new Packet[0]);
            writeBuffer.clear();
            transport.send(packets);
        }
    }

    public void close() {
        // Only an opening or open socket is closed; a second close, or one after CLOSED, does
        // nothing.
        if (readyState == ReadyState.OPENING || readyState == ReadyState.OPEN) {
            readyState = ReadyState.CLOSING;
            onClose("forced close");
        }
    }

    public void onClose(String reason) {
        // Returning on CLOSED keeps the close event from being emitted twice.
        if (readyState == ReadyState.CLOSED) {
            return;
        }
        if (pingTimeoutTimer != null) {
            // Passing false lets a timeout task that is already running finish rather than be
            // interrupted.
            pingTimeoutTimer.cancel(false);
        }
        if (heartbeatScheduler != null) {
            heartbeatScheduler.shutdown();
        }
        readyState = ReadyState.CLOSED;
        if (transport != null) {
            transport.readyState = ReadyState.CLOSED;
        }
        writeBuffer.clear();
        // Emitted last, so listeners see a CLOSED socket with an empty buffer.
        emit("close", reason);
    }
}
