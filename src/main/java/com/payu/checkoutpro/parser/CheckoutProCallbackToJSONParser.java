package com.payu.checkoutpro.parser;

import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns checkout callbacks into plain maps for a bridge (such as the Flutter plug-in), and keeps
 * the hash listener until the bridge's answer comes back.
 */
public final class CheckoutProCallbackToJSONParser {
    /**
     * Only one listener is held, so a second hash request replaces the first before its answer
     * comes.
     */
    private PayUHashGenerationListener hashGenerationListener;

    /**
     * The hash request as a map (hashName, hashString ...); the listener waits for hashGenerated.
     */
    public HashMap<String, Object> generateHash(HashMap map, PayUHashGenerationListener listener) {
        hashGenerationListener = listener;
        return toMap(map);
    }

    /**
     * Hands the bridge's hash answer to the listener of the last hash request.
     */
    public void hashGenerated(HashMap<String, String> hash) {
        // Answers must match requests in order, because only the latest request's listener is
        // held.
        hashGenerationListener.onHashGenerated(hash);
    }

    public HashMap<String, Object> onPaymentCancel(boolean isTxnInitiated) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the flag crosses the bridge; nothing else about the cancel is sent.
        map.put("isTxnInitiated", isTxnInitiated);
        return map;
    }

    public HashMap<String, Object> onPaymentFailure(Object response) {
        return toMap(response);
    }

    public HashMap<String, Object> onPaymentSuccess(Object response) {
        return toMap(response);
    }

    /**
     * A map response (payuResponse, merchantResponse ...) is copied entry by entry; any other
     * response is put under "response".
     */
    private static HashMap<String, Object> toMap(Object response) {
        HashMap<String, Object> map = new HashMap<>();
        if (response instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) response).entrySet()) {
                // Keys pass through String.valueOf, so a null key becomes "null". Values go across
                // unchanged.
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            // A null response also lands here, giving "response" mapped to null.
            map.put("response", response);
        }
        return map;
    }
}
