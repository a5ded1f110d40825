package com.payu.india.Model.validateOffer;

import org.json.JSONException;
import org.json.JSONObject;

/** The offer-validation part of a validate request, as the JSON object PayU expects. */
public final class OfferValidation {
    private final JSONObject request;

    public OfferValidation(JSONObject request) {
        // The object is kept as given, not copied, so changes the caller makes afterwards show up
        // in toJson.
        this.request = request;
    }

    /** A copy of the request object, so the caller may add it to another body. */
    public JSONObject toJson() throws JSONException {
        return new JSONObject(request.toString());
    }
}
