/*
 * Holds one payment option as the checkout's API layer fills it from PayU's payment details and as
 * the screens read and change it. Parsing sets the bank code, name and type, the fee and GST, a
 * fee combination also kept by CFManager, and a map of raw values in otherParams. An EMI bank
 * carries its tenures as sub-options. The Parcelable part lets a PaymentModel carry the option
 * between screens by writing and reading thirteen values in one fixed order.
 */
package com.payu.base.models;

import java.util.ArrayList;

/**
 * One way to pay shown in the checkout: its type and bank, the charges PayU adds to it, the raw
 * parameters it was parsed from, and its sub-options (EMI tenures, banks of a group ...).
 */
public class PaymentOption implements android.os.Parcelable {
    /**
     * Starts empty rather than null. The API layer sets it to the option's title, a saved option's
     * title or an EMI tenure's title.
     */
    private String bankName = "";
    private String bankCode;
    private PaymentType paymentType;
    /**
     * True for the user's saved banks and cards, which the API layer lists as quick options.
     */
    private boolean quickPayTxn;
    /**
     * PayU's fee for the option. On an EMI tenure it holds the monthly amount instead. A
     * PaymentMode takes the lowest of its options' values, counting null as 0.
     */
    private Double additionalCharge;
    private Double gstValue;
    private Double gstPercentageValue;
    /**
     * A map as parsed: bankCode with isBankDown, or bankCode with token for a saved option.
     * Deleting a saved option that is not a card reads the token from here.
     */
    private Object otherParams;
    /**
     * The tenures of an EMI bank, each an EMIOption of its own.
     */
    private ArrayList<PaymentOption> optionList;
    private boolean shouldSaveCard;
    private boolean emiPlanViewExpanded;
    /**
     * The convenience-fee set that CFManager also keeps under the option's bank code.
     */
    private FeeCombinations feeCombinations;
    // The error shown on the option's row ("" for none), and the option's PayU category (e.g. "wallet").
    private String error;
    private String category;
    // The URL of the option's logo (the bank's for net banking and EMI).
    private String imageURL;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    // The phone number paid with, for options paid by phone (the subclasses keep their own).
    private String phoneNumber;

    /**
     * The API layer checks this to decide whether an option that is neither UPI nor card is
     * complete, and sends it for the eligibility check of a non-UPI option.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    // The user agent sent with a UPI intent payment, for PayU's analytics.
    private String userAgent;

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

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

    public PaymentOption() {
    }

    /** Screens hand options to each other in a Bundle: the plain fields travel, sub-options and raw params do not. */
    protected PaymentOption(android.os.Parcel in) {
        // Reads the values in the order writeToParcel writes them. A new field must go into both
        // at the same position, or every later value shifts.
        bankName = in.readString();
        bankCode = in.readString();
        String type = in.readString();
        // A null type arrives as a null string. Any name not in PaymentType makes valueOf throw.
        paymentType = type == null ? null : PaymentType.valueOf(type);
        // Booleans travel as 1 or 0.
        quickPayTxn = in.readInt() == 1;
        // readValue returns the null that writeValue stored, so an unset charge stays null rather
        // than 0.
        additionalCharge = (Double) in.readValue(Double.class.getClassLoader());
        gstValue = (Double) in.readValue(Double.class.getClassLoader());
        gstPercentageValue = (Double) in.readValue(Double.class.getClassLoader());
        shouldSaveCard = in.readInt() == 1;
        error = in.readString();
        category = in.readString();
        imageURL = in.readString();
        phoneNumber = in.readString();
        userAgent = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // emiPlanViewExpanded and feeCombinations are not written either, so a copy read back has
        // them false and null.
        dest.writeString(bankName);
        dest.writeString(bankCode);
        dest.writeString(paymentType == null ? null : paymentType.name());
        dest.writeInt(quickPayTxn ? 1 : 0);
        dest.writeValue(additionalCharge);
        dest.writeValue(gstValue);
        dest.writeValue(gstPercentageValue);
        dest.writeInt(shouldSaveCard ? 1 : 0);
        dest.writeString(error);
        dest.writeString(category);
        dest.writeString(imageURL);
        dest.writeString(phoneNumber);
        dest.writeString(userAgent);
    }

    /**
     * Builds the option again from a Parcel, as PaymentModel's constructor does through
     * readParcelable.
     */
    public static final android.os.Parcelable.Creator<PaymentOption> CREATOR = new android.os.Parcelable.Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(android.os.Parcel in) {
            return new PaymentOption(in);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };
}
