package com.cashfree.pg.base;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * A value that renders itself as the JSON body of a request or report, and as flat string pairs
 * (by default the top-level JSON values as strings).
 */
public interface JsonSerializable {

    JSONObject toJSON();

    default Map<String, String> toMap() {
        JSONObject json = toJSON();
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Nested values become their JSON text, and a JSON null becomes "null". For example,
            // {"a":1,"b":{"c":2}} gives a="1" and b="{\"c\":2}".
            map.put(key, String.valueOf(json.opt(key)));
        }
        return map;
    }
}
