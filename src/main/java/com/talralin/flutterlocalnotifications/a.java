/*
 * Event stream handler that buffers events until a Flutter listener subscribes. onListen sends
 * each queued map in order, clears the queue and then keeps the sink; onCancel drops the sink.
 */
package com.talralin.flutterlocalnotifications;

import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class a implements EventChannel.StreamHandler {
    public EventChannel.EventSink b;

    // Events queued while no listener is attached; flushed in onListen.
    public final ArrayList a = new ArrayList();

    @Override
    public final void onCancel(Object arguments) {
        b = null;
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink sink) {
        Iterator it = a.iterator();
        while (it.hasNext()) {
            sink.success((Map) it.next());
        }
        a.clear();
        b = sink;
    }
}
