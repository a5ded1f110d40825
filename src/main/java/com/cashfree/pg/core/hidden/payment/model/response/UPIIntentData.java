package com.cashfree.pg.core.hidden.payment.model.response;

import com.cashfree.pg.core.hidden.network.response.ISerializable;

import org.json.JSONObject;

/**
 * The data of a UPI intent payment response: the URI the UPI app is opened with.
 */
public final class UPIIntentData implements ISerializable {

    private String uri;

    @Override
    public void fromJSONObject(JSONObject jsonObject) {
        // The value is read from the "url" key. It is null when that key is absent.
        uri = jsonObject.optString("url", null);
    }

    public String getUri() {
        return uri;
    }
}
