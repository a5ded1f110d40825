/*
 * Builds the JSON body for an offer and fee validation call from a RequestParams snapshot. The
 * constructor copies every input into final fields. buildJson starts from the caller's rawJson
 * after five PayuJsonUtils.replaceKey passes in normalizeKeys, then writes the typed fields on top
 * of it. Keys that buildJson sets replace same-named keys from rawJson, keys found only in rawJson
 * pass through, and a null typed field can remove a key.
 */
package com.payu.india.Model;

import com.payu.india.Model.validateOffer.OfferValidation;
import com.payu.india.Payu.PayuJsonUtils;
import com.payu.paymentparamhelper.BaseParams;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ValidateRequest extends BaseParams {

    public final long txnAmount;
    public final long additionalCharges;
    public final JSONArray offerKeys;
    public final boolean autoApplyOffer;
    public final List bankCodes;
    public final List emiCodes;
    public final String rawJson;
    public final String percentageAdditionalCharges;
    public final String merchantAdditionalCharges;
    public final String txnId;
    public final String bin;
    public final OfferValidation validateOfferRequest;
    public final boolean pricingCfEnabled;
    public final String source;
    public final String merchantKey;
    public final Boolean disableConvFeeCompounding;
    public final String compoundingPercentage;

    /**
     * Copies references, not contents. offerKeys, bankCodes, emiCodes and validateOfferRequest
     * stay shared with the RequestParams, so later changes to those objects show up in buildJson.
     * disableConvFeeCompounding is boxed from a primitive, so it is never null here.
     */
    public ValidateRequest(RequestParams requestParams) {
        this.txnAmount = requestParams.txnAmount;
        this.additionalCharges = requestParams.additionalCharges;
        this.offerKeys = requestParams.offerKeys;
        this.autoApplyOffer = requestParams.autoApplyOffer;
        this.bankCodes = requestParams.bankCodes;
        this.emiCodes = requestParams.emiCodes;
        this.rawJson = requestParams.rawJson;
        this.percentageAdditionalCharges = requestParams.percentageAdditionalCharges;
        this.merchantAdditionalCharges = requestParams.merchantAdditionalCharges;
        this.txnId = requestParams.txnId;
        this.bin = requestParams.bin;
        this.validateOfferRequest = requestParams.validateOfferRequest;
        this.pricingCfEnabled = requestParams.pricingCfEnabled;
        this.source = requestParams.source;
        this.merchantKey = requestParams.merchantKey;
        this.disableConvFeeCompounding = requestParams.disableConvFeeCompounding;
        this.compoundingPercentage = requestParams.compoundingPercentage;
    }

    /**
     * Applies the five replaceKey calls in sequence, each on the previous result, and then parses
     * the text.
     */
    public static JSONObject normalizeKeys(String raw) {
        String s = raw;
        s = PayuJsonUtils.replaceKey(s, "sku_id", "skuId");
        s = PayuJsonUtils.replaceKey(s, "amount_per_sku", "skuAmount");
        s = PayuJsonUtils.replaceKey(s, "offer_key", "offerKeys");
        s = PayuJsonUtils.replaceKey(s, "offer_auto_apply", "autoApply");
        s = PayuJsonUtils.replaceKey(s, "sku_details", "skus");
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Returns the request body as a JSON string. If any JSONException is raised while building, it
     * returns null, so callers must handle a null body.
     */
    public final String buildJson() {
        try {
            JSONObject builder;
            if (this.rawJson != null) {
                builder = normalizeKeys(this.rawJson);
            } else {
                builder = new JSONObject();
            }
            builder.put("txnAmount", this.txnAmount);
            builder.put("additionalCharges", this.additionalCharges);
            // Left out when null or empty, so an empty array never replaces an offerKeys value
            // that came from rawJson.
            if (this.offerKeys != null && this.offerKeys.length() > 0) {
                builder.put("offerKeys", this.offerKeys);
            }
            builder.put("autoApplyOffer", this.autoApplyOffer);
            // In org.json, putting a null value removes the key. A null bankCodes therefore drops
            // the key entirely, including any copy from rawJson. The same happens below for
            // percentageAdditionalCharges, merchantAdditionalCharges, txnId and bin when they are
            // null.
            builder.put("bankCodes", this.bankCodes != null ? new JSONArray(this.bankCodes) : null);
            JSONArray emiCodesArray = new JSONArray();
            // A null emiCodes is sent as an empty array.
            if (this.emiCodes != null) {
                // The unchecked cast treats each element as a String, so a non-String element
                // throws ClassCastException in this loop instead of being serialized.
                for (String code : (List<String>) this.emiCodes) {
                    emiCodesArray.put(code);
                }
            }
            builder.put("emiCodes", emiCodesArray);
            // Always sent as true, whatever rawJson held for this key.
            builder.put("disableOverrideNceConfig", true);
            builder.put("percentageAdditionalCharges", this.percentageAdditionalCharges);
            builder.put("merchantAdditionalCharges", this.merchantAdditionalCharges);
            builder.put("txnId", this.txnId);
            builder.put("bin", this.bin);
            // Nested as whatever toJson returns, and left out when null.
            if (this.validateOfferRequest != null) {
                builder.put("validateOfferRequest", this.validateOfferRequest.toJson());
            }
            // Sent under the key isPricingCFEnable, which differs from the field's name.
            builder.put("isPricingCFEnable", this.pricingCfEnabled);
            // source and merchantKey are added only when non-null, so a rawJson value for either
            // one survives when its field is null.
            if (this.source != null) {
                builder.put("source", this.source);
            }
            if (this.merchantKey != null) {
                builder.put("merchantKey", this.merchantKey);
            }
            // Always written, because a value boxed from a primitive is never null.
            builder.put("disableConvFeeCompounding", this.disableConvFeeCompounding);
            // Sent only when non-empty. An empty string or null leaves any rawJson value in place.
            if (this.compoundingPercentage != null && !this.compoundingPercentage.isEmpty()) {
                builder.put("compoundingPercentage", this.compoundingPercentage);
            }
            return builder.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
