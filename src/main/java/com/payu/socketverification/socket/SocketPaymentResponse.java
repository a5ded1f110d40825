package com.payu.socketverification.socket;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.threeDS2Params.TypedParcelableCreator;

/**
 * What PayU answers when a UPI payment is verified over the socket: the transaction, PayU's
 * reference and the result text. CREATOR reads the fields in writeToParcel's order.
 */
public class SocketPaymentResponse implements Parcelable {

    public static final Parcelable.Creator<SocketPaymentResponse> CREATOR = new TypedParcelableCreator(2);

    public String txnId;
    public String referenceId;
    /**
     * Any field may be null; writeString and readString carry null through.
     */
    public String result;

    public SocketPaymentResponse() {
    }

    public SocketPaymentResponse(Parcel in) {
        txnId = in.readString();
        referenceId = in.readString();
        result = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(txnId);
        dest.writeString(referenceId);
        dest.writeString(result);
    }
}
