/*
 * Carries the settings a UPI payment starts with across a Parcel. writeToParcel writes the post
 * data string and then the user-cache flag, and the Parcel constructor reads them back in that
 * order. The progress view is not written, so it is null after unparcelling.
 */
package com.payu.upisdk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.payu.paymentparamhelper.threeDS2Params.TypedParcelableCreator;


/**
 * What a UPI payment is started with: the PayU post data, whether PhonePe may cache the user, and
 * an optional progress view (not parcelled).
 */
public final class UpiConfig implements Parcelable {

    public static final Parcelable.Creator<UpiConfig> CREATOR = new TypedParcelableCreator(3);

    private String payuPostData;
    /**
     * Defaults to FALSE. The setter accepts null, which writeToParcel then writes as 0.
     */
    private Boolean phonePeUserCacheEnabled = Boolean.FALSE;
    private View progressDialogCustomView;

    public UpiConfig() {
    }

    public UpiConfig(Parcel in) {
        payuPostData = in.readString();
        // Any nonzero byte means true, so a flag that was null when parcelled comes back as FALSE.
        phonePeUserCacheEnabled = in.readByte() != 0;
    }

    public String getPayuPostData() {
        return payuPostData;
    }

    public void setPayuPostData(String payuPostData) {
        this.payuPostData = payuPostData;
    }

    public Boolean isPhonePeUserCacheEnabled() {
        return phonePeUserCacheEnabled;
    }

    public void setPhonePeUserCacheEnabled(Boolean enabled) {
        this.phonePeUserCacheEnabled = enabled;
    }

    public View getProgressDialogCustomView() {
        return progressDialogCustomView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payuPostData);
        dest.writeByte((byte) (Boolean.TRUE.equals(phonePeUserCacheEnabled) ? 1 : 0));
    }
}
