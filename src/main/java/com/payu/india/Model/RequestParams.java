/*
 * Mutable holder for offer-validation and fee inputs, which the ValidateRequest constructor copies
 * field by field. A field added here reaches the request only if that constructor and buildJson
 * also use it.
 */
package com.payu.india.Model;

import com.payu.india.Model.validateOffer.OfferValidation;

import java.util.List;

import org.json.JSONArray;

public final class RequestParams {
    public String merchantKey;
    public long txnAmount;
    public long additionalCharges;
    public JSONArray offerKeys;
    public boolean autoApplyOffer;
    public List bankCodes;
    public List emiCodes;
    public String rawJson;
    public String percentageAdditionalCharges;
    public String merchantAdditionalCharges;
    public String txnId;
    public String bin;
    public OfferValidation validateOfferRequest;
    public boolean pricingCfEnabled;
    public String source;
    public boolean disableConvFeeCompounding;
    public String compoundingPercentage;
}
