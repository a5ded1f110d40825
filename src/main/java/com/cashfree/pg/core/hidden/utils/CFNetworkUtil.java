package com.cashfree.pg.core.hidden.utils;

import com.cashfree.pg.core.api.CFSession;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Common request headers. The x-request-id is made once for each payment session and then reused,
 * so the recon URL and the recon header name the same request.
 */
public final class CFNetworkUtil {

    private static final Map<String, String> REQUEST_IDS = new ConcurrentHashMap<>();

    private CFNetworkUtil() {
    }

    /**
     * Returns a new mutable map each call.
     */
    public static Map<String, String> getHeaders(CFSession session) {
        Map<String, String> headers = new HashMap<>();
        // computeIfAbsent on the concurrent map yields one id per session even under concurrent
        // calls. Entries are never removed.
        headers.put("x-request-id", REQUEST_IDS.computeIfAbsent(String.valueOf(session.getPaymentSessionID()), k -> UUID.randomUUID().toString()));
        return headers;
    }
}
