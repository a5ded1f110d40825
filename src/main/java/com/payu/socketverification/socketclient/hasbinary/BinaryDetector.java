/*
 * Walks a value depth-first through nested JSONArray and JSONObject containers and reports whether
 * a byte[] sits anywhere inside, stopping at the first one found. A failure while reading an entry
 * is logged as a warning and counted as no binary.
 */
package com.payu.socketverification.socketclient.hasbinary;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BinaryDetector {

    public static final Logger LOGGER = Logger.getLogger(BinaryDetector.class.getName());

    /**
     * A byte[] itself gives true, and {"a":[1,{"b":bytes}]} also gives true after going object,
     * array, object. Empty containers, strings, numbers and null give false.
     */
    public static boolean hasBinary(Object data) {
        if (data == null) {
            return false;
        }

        if (data instanceof byte[]) {
            return true;
        }

        if (data instanceof JSONArray) {
            JSONArray _data = (JSONArray) data;
            Object val;
            for (int i = 0, l = _data.length(); i < l; i++) {
                try {
                    // Entries for which isNull is true, including JSONObject.NULL, are passed on
                    // as null, so the recursive call returns false for them without reading them.
                    val = _data.isNull(i) ? null : _data.get(i);
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                    return false;
                }

                if (hasBinary(val)) {
                    return true;
                }
            }
        } else if (data instanceof JSONObject) {
            JSONObject _data = (JSONObject) data;
            Object val;
            for (Iterator<String> it = _data.keys(); it.hasNext(); ) {
                try {
                    val = _data.get(it.next());
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
                    return false;
                }

                if (hasBinary(val)) {
                    return true;
                }
            }
        }

        return false;
    }
}
