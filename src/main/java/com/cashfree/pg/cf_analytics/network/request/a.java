package com.cashfree.pg.cf_analytics.network.request;

import com.cashfree.pg.base.JsonSerializable;

import org.json.JSONObject;

/**
 * The body of one analytics upload (R8 name a): the event as JSON.
 */
public final class a implements JsonSerializable {

    public final com.cashfree.pg.cf_analytics.event.b event;

    public a(com.cashfree.pg.cf_analytics.event.b event) {
        this.event = event;
    }

    @Override
    public JSONObject toJSON() {
        // The body is built from the event on every call, so it reflects the event's fields at
        // send time.
        return event.toJSON();
    }
}
