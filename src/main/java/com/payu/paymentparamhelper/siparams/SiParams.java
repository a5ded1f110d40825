package com.payu.paymentparamhelper.siparams;

import android.os.Parcel;
import android.os.Parcelable;
import com.payu.india.Model.ModelParcelCreator;

/**
 * A standing-instruction (recurring payment) request. CREATOR (ModelParcelCreator 26) reads the fields in writeToParcel's order.
 */
public class SiParams implements Parcelable {

    public static final Parcelable.Creator<SiParams> CREATOR = new ModelParcelCreator(26);

    public String orderId;
    public String apiVersion;
    public boolean si;
    public SiPlan plan;
    public SiCardInfo cardInfo;
    public String startDate;
    public String endDate;
    // The category and type of the card the mandate is registered on (not parcelled).
    public String cardCategory;
    public String cardType;

    /**
     * Set only by the constructor and not written to the parcel.
     */
    public final int mode;

    public SiParams(int mode) {
        this.mode = mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(apiVersion);
        // si goes as one byte, and the reader must read a byte here.
        dest.writeByte((byte) (si ? 1 : 0));
        dest.writeParcelable(plan, flags);
        dest.writeParcelable(cardInfo, flags);
        dest.writeString(startDate);
        dest.writeString(endDate);
    }
}
