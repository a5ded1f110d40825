package com.cashfree.pg.core.hidden.network.response;

import org.json.JSONObject;

/**
 * A response model filled from the server's JSON.
 */
public interface ISerializable {

    /**
     * Fills this object in place from the server's JSON and returns nothing.
     */
    void fromJSONObject(JSONObject jsonObject);
}
