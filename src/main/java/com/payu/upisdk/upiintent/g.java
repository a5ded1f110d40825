package com.payu.upisdk.upiintent;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.threeDS2Params.TypedParcelableCreator;
import com.payu.socketverification.socket.SocketPaymentResponse;

import java.util.ArrayList;

/**
 * PayU's answer to a UPI intent payment request: a-h and j-m strings, i the UPI apps offered,
 * n a count, o the socket verification data. CREATOR reads them in writeToParcel's order (j and k
 * before i, m before l).
 */
public class g implements Parcelable {

    public static final Parcelable.Creator<g> CREATOR = new TypedParcelableCreator(5);

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public ArrayList<c> i;
    public String j;
    public String k;
    public String l;
    public String m;
    public int n;
    public SocketPaymentResponse o;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
        // j and k are written before the list i, and m before l. The reading side follows this
        // exact sequence.
        dest.writeString(j);
        dest.writeString(k);
        // Writes a length and then each c through its own writeToParcel. A null list is written as
        // -1 and reads back as null.
        dest.writeTypedList(i);
        dest.writeString(m);
        dest.writeString(l);
        dest.writeInt(n);
        // Written with its class name, so the reader needs a class loader that can find
        // SocketPaymentResponse. A null o is written as a null marker.
        dest.writeParcelable(o, flags);
    }
}
