package com.payu.socketverification.socketclient.engineio.client;

import com.payu.socketverification.socketclient.client.EngineSocket;
import com.payu.socketverification.socketclient.engineio.parser.Packet;

/**
 * Socket work run on the event thread: 0 closes on ping timeout, 2 writes a ping packet, 4 closes
 * the socket.
 */
public final class SocketTask implements Runnable {
    public final EngineSocket socket;
    public final int type;

    public SocketTask(EngineSocket socket, int type) {
        this.socket = socket;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                // Goes straight to CLOSED, and the close listeners get "ping timeout".
                socket.onClose("ping timeout");
                return;
            case 2:
                socket.sendPacket(new Packet("ping", null));
                return;
            // Every type but 0 and 2 closes, so 4 and unknown values alike end the socket.
            default:
                socket.close();
        }
    }
}
