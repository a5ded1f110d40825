// Stand-in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger: messages between the
// app and the Dart side, carried per channel name. Values travel as the codec leaves them
// (StandardMessageCodec.transfer) instead of as encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sends a message on the channel to the other side's handler; callback (may be null) gets its reply. */
    void send(String channel, Object message, BinaryReply callback);

    /** Sets (or with null removes) this side's handler of messages arriving on the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        /** A null reply means no handler answered the message. */
        void reply(Object reply);
    }
}
