package com.payu.upisdk.upiintent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.chip.f;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.socketclient.client.ClientTask;
import com.payu.socketverification.socketclient.client.EngineSocket;
import com.payu.socketverification.socketclient.client.SocketManager;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.thread.BackgroundThread;
import com.payu.upisdk.util.UpiAnalyticsUtil;

import org.json.JSONArray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The UPI SDK's screen that waits for a payment's status over the socket; a logs one analytics
 * event of it (the event key and its value, with the time).
 */
public class PaymentResponseUpiSdkFragment extends Fragment {

    /**
     * Kept in a field so the status handler can stop reconnecting before it closes the engine.
     */
    public SocketManager manager;

    /**
     * Waits for the payment's status over the socket at uri: once connected it joins the payment's
     * room (its reference id); the server's "status" event ({status, result}) closes the socket
     * and is handed to the UPI callback on the UI thread.
     */
    public void listen(String uri, SocketPaymentResponse payment) {
        EngineSocket engine = new EngineSocket();
        manager = new SocketManager(engine);
        manager.uri = uri;
        // The join message is "2" followed by the JSON array ["join", referenceId]; for reference
        // id abc it is 2["join","abc"].
        engine.on("connect", args -> engine.sendPacket(new Packet("message", "2" + new JSONArray().put("join").put(payment.referenceId))));
        engine.on("status", args -> {
            JSONObject status = (JSONObject) args[0];
            // Set before close, so closing does not trigger a reconnect.
            manager.skipReconnect = true;
            engine.close();
            // The result is stored on payment before posting, so the UI-thread task sees it. A
            // missing key reads as "".
            payment.result = status.optString("result");
            // Posted to the main looper so the UPI callback runs on the UI thread, not on the
            // socket's thread.
            new Handler(Looper.getMainLooper()).post(new androidx.media3.exoplayer.source.H(this, status.optString("status"), payment.result, 0));
        });
        // The connection is opened on a background thread, so listen returns at once.
        BackgroundThread.execute(new ClientTask(0, manager, new f(this, 6)));
    }

    /**
     * Logs nothing once the fragment has no context (detached). If building the JSON fails, the
     * event is dropped with a debug line. ts is in epoch milliseconds.
     */
    public void a(String eventKey, String eventValue) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event_key", eventKey);
            event.put("event_value", eventValue);
            event.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            com.payu.upisdk.util.LogUtils.d("analytics event " + e.getMessage());
            return;
        }
        UpiAnalyticsUtil.getAnalytics(context.getApplicationContext()).log(event.toString());
    }
}
