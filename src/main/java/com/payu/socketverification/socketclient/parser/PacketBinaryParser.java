/*
 * Converts between data that contains raw byte[] values and a JSON-only form with a separate list
 * of buffers. extractBinary copies the tree and swaps each byte[] for a placeholder object that
 * carries the buffer's index in the list. reconstructBinary later walks the tree and swaps each
 * placeholder back for the buffer at that index, so both calls must use the same buffer order.
 */
package com.payu.socketverification.socketclient.parser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PacketBinaryParser {

    public static final Logger LOGGER = Logger.getLogger(PacketBinaryParser.class.getName());

    /**
     * Replace buffers with placeholder objects and extract all of them.
     */
    public static Object extractBinary(Object data, final ArrayList buffers) {
        // Buffers are numbered in depth-first order by the list size before each add. For example,
        // ["a", b1, {"k": b2}] becomes ["a", {"_placeholder":true,"num":0},
        // {"k":{"_placeholder":true,"num":1}}] with buffers [b1, b2].
        if (data == null) {
            return null;
        }

        if (data instanceof byte[]) {
            JSONObject placeholder = new JSONObject();
            try {
                placeholder.put("_placeholder", true);
                placeholder.put("num", buffers.size());
            } catch (JSONException e) {
                LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                return null;
            }
            buffers.add((byte[]) data);
            return placeholder;
        } else if (data instanceof JSONArray) {

            // New containers are built, so the input tree is left unchanged. On a JSONException
            // null is returned, but buffers added before the failure stay in the list.
            JSONArray newData = new JSONArray();
            JSONArray _data = (JSONArray) data;
            int len = _data.length();

            for (int i = 0; i < len; i++) {
                try {
                    newData.put(i, extractBinary(_data.get(i), buffers));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }

            return newData;

        } else if (data instanceof JSONObject) {

            JSONObject newData = new JSONObject();
            JSONObject _data = (JSONObject) data;
            Iterator<String> iterator = _data.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    newData.put(key, extractBinary(_data.get(key), buffers));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }

            return newData;

        } else {
            // Strings, numbers, booleans and other leaves are shared as they are.
            return data;
        }
    }

    /**
     * Put binary back into data. Mutates the data.
     *
     * @param data    Data.
     * @param buffers Binary buffers.
     * @return reconstructed data.
     */
    public static Object reconstructBinary(Object data, final byte[][] buffers) {
        // Unlike extraction, containers are updated in place and the same instance is returned.
        // Any value that is not a container passes through unchanged.
        if (data instanceof JSONArray) {

            JSONArray _data = (JSONArray) data;
            int len = _data.length();
            for (int i = 0; i < len; i++) {
                try {
                    _data.put(i, reconstructBinary(_data.get(i), buffers));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }

            return _data;

        } else if (data instanceof JSONObject) {

            JSONObject _data = (JSONObject) data;
            // An object with _placeholder true is replaced whole, so its other keys are dropped.
            // With buffers of length 2, num 1 gives buffers[1], while num 2 or a missing num (read
            // as -1) gives null.
            if (_data.optBoolean("_placeholder")) {
                int num = _data.optInt("num", -1);

                if (num >= 0 && num < buffers.length) {
                    return buffers[num];
                } else {
                    return null;
                }
            }

            Iterator<String> iterator = _data.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    _data.put(key, reconstructBinary(_data.get(key), buffers));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }

            return _data;

        } else {
            return data;
        }
    }
}
