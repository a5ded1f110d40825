/*
 * Runnable that carries one of two deferred calls, chosen by type and cast from its two Object
 * slots.
 */
package com.payu.socketverification.socketclient.client;

import com.google.android.material.chip.f;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.parser.Packet;

/**
 * Event-thread work: 0 re-opens a manager with a callback, 1 sends packets on a transport.
 */
public final class ClientTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public ClientTask(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (type) {
            // Type 0: target must be a SocketManager and arg the callback passed to open.
            case 0:
                ((SocketManager) target).open((f) arg);
                return;
            // Every type other than 0, not only 1, sends: target must be a Transport and arg a
            // Packet array.
            default:
                ((Transport) target).send((Packet[]) arg);
        }
    }
}
