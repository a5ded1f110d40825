// Stand-in for the Flutter engine's io.flutter.plugin.common.MethodChannel: method calls over a
// BinaryMessenger. A call goes out as a MethodCall; the reply comes back as a standard envelope,
// [result] for success or [code, message, details] for an error, and no reply means not implemented.
// The Dart side uses the same class on the engine's Dart messenger (DartExecutor.getDartMessenger).
package io.flutter.plugin.common;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each incoming call gets its own Result, which builds the reply envelope; a RuntimeException from
 * the handler is logged and then answered with an "error" envelope.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, new MethodCall(method, StandardMessageCodec.transfer(arguments)),
                callback == null ? null : new BinaryMessenger.BinaryReply() {
                    @Override
                    public void reply(Object reply) {
                        // An exception thrown by callback here goes back up to the sender, whereas
                        // Flutter's MethodChannel catches it and logs it as a failure to handle
                        // the result.
                        if (reply == null) {
                            callback.notImplemented();
                            return;
                        }
                        List<?> envelope = (List<?>) reply;
                        if (envelope.size() == 1) {
                            callback.success(envelope.get(0));
                        } else {
                            callback.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
                        }
                    }
                });
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, final BinaryMessenger.BinaryReply reply) {
                MethodCall call = (MethodCall) message;
                try {
                    handler.onMethodCall(call, new Result() {
                        @Override
                        public void success(Object result) {
                            reply.reply(Collections.singletonList(StandardMessageCodec.transfer(result)));
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            reply.reply(Arrays.asList(errorCode, errorMessage, StandardMessageCodec.transfer(errorDetails)));
                        }

                        @Override
                        public void notImplemented() {
                            reply.reply(null);
                        }
                    });
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                    StringWriter trace = new StringWriter();
                    e.printStackTrace(new PrintWriter(trace));
                    reply.reply(Arrays.asList("error", e.getMessage(), trace.toString()));
                }
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
