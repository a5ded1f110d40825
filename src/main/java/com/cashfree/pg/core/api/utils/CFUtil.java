/*
 * Builds the SDK's failure JSON objects, each with status FAILED and type request_failed. It also
 * turns such JSON into a CFErrorResponse, and a CFErrorResponse into a string map.
 */
package com.cashfree.pg.core.api.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and reads the SDK's error JSON ({"status", "message", "code", "type"}).
 */
public final class CFUtil {

    private CFUtil() {
    }

    public static CFErrorResponse getResponseFromError(JSONObject error) {
        // Missing keys read as empty strings, except status, which defaults to FAILED.
        return new CFErrorResponse(error.optString("status", "FAILED"), error.optString("message"),
                error.optString("code"), error.optString("type"));
    }

    public static JSONObject getFailedResponse(String message) {
        return error(message, "payment_failed");
    }

    /** The error of a checkout limited to one mode that the order doesn't offer. */
    public static CFErrorResponse getErrorForNoPaymentMode(String mode) {
        // E.g. mode "UPI" gives the message "UPI payment mode is not available for this order",
        // with code payment_mode_unavailable.
        return getResponseFromError(error(mode + " payment mode is not available for this order", "payment_mode_unavailable"));
    }

    public static JSONObject getCancelledResponse() {
        return error("payment has been cancelled", "action_cancelled");
    }

    public static Map<String, String> getMapFromCFErrorResponse(CFErrorResponse errorResponse) {
        Map<String, String> map = new HashMap<>();
        // Fields are copied as they are, so a null field becomes a null map value.
        map.put("status", errorResponse.getStatus());
        map.put("message", errorResponse.getMessage());
        map.put("code", errorResponse.getCode());
        map.put("type", errorResponse.getType());
        return map;
    }

    private static JSONObject error(String message, String code) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", "FAILED");
            json.put("message", message);
            json.put("code", code);
            json.put("type", "request_failed");
        } catch (JSONException ignored) {
        }
        return json;
    }
}
