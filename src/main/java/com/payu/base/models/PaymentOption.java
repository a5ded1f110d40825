package com.payu.base.models;

import java.util.ArrayList;

/**
 * One way to pay shown in the checkout: its type and bank, the charges PayU adds to it, the raw
 * parameters it was parsed from, and its sub-options (EMI tenures, banks of a group ...).
 */
public class PaymentOption {
    private String bankName = "";
    private String bankCode;
    private PaymentType paymentType;
    private boolean quickPayTxn;
    private Double additionalCharge;
    private Double gstValue;
    private Double gstPercentageValue;
    private Object otherParams;
    private ArrayList<PaymentOption> optionList;
    private boolean shouldSaveCard;
    private boolean emiPlanViewExpanded;
    private FeeCombinations feeCombinations;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public boolean isQuickPayTxn() {
        return quickPayTxn;
    }

    public void setQuickPayTxn(boolean quickPayTxn) {
        this.quickPayTxn = quickPayTxn;
    }

    public Double getAdditionalCharge() {
        return additionalCharge;
    }

    public void setAdditionalCharge(Double additionalCharge) {
        this.additionalCharge = additionalCharge;
    }

    public Double getGstValue() {
        return gstValue;
    }

    public void setGstValue(Double gstValue) {
        this.gstValue = gstValue;
    }

    public Double getGstPercentageValue() {
        return gstPercentageValue;
    }

    public void setGstPercentageValue(Double gstPercentageValue) {
        this.gstPercentageValue = gstPercentageValue;
    }

    public Object getOtherParams() {
        return otherParams;
    }

    public void setOtherParams(Object otherParams) {
        this.otherParams = otherParams;
    }

    public ArrayList<PaymentOption> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<PaymentOption> optionList) {
        this.optionList = optionList;
    }

    public boolean getShouldSaveCard() {
        return shouldSaveCard;
    }

    public void setShouldSaveCard(boolean shouldSaveCard) {
        this.shouldSaveCard = shouldSaveCard;
    }

    public boolean isEmiPlanViewExpanded() {
        return emiPlanViewExpanded;
    }

    public void setEmiPlanViewExpanded(boolean emiPlanViewExpanded) {
        this.emiPlanViewExpanded = emiPlanViewExpanded;
    }

    public FeeCombinations getFeeCombinations() {
        return feeCombinations;
    }

    public void setFeeCombinations(FeeCombinations feeCombinations) {
        this.feeCombinations = feeCombinations;
    }
}
