// Stand-in for the Flutter engine's io.flutter.plugin.common.EventChannel: a stream of events over a
// BinaryMessenger. The Dart side starts it with a "listen" MethodCall and stops it with "cancel";
// each event reaches the Dart side's handler of the channel as a [event] envelope.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, BinaryMessenger.BinaryReply reply) {
                MethodCall call = (MethodCall) message;
                if ("listen".equals(call.method)) {
                    handler.onListen(call.arguments, new EventSink() {
                        @Override
                        public void success(Object event) {
                            messenger.send(name, Collections.singletonList(StandardMessageCodec.transfer(event)), null);
                        }
                    });
                    reply.reply(Collections.singletonList(null));
                } else if ("cancel".equals(call.method)) {
                    handler.onCancel(call.arguments);
                    reply.reply(Collections.singletonList(null));
                } else {
                    reply.reply(Arrays.asList("error", "No such method " + call.method, null));
                }
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /**
     * Only success here; the engine's EventSink also has error and endOfStream.
     */
    public interface EventSink {
        void success(Object event);
    }
}
