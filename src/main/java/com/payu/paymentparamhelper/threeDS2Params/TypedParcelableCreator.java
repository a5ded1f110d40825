/*
 * Rebuilds parcelled objects of several unrelated types from one creator class, choosing the type
 * by the index fixed at construction. createFromParcel and newArray branch on the same index, so
 * an instance always builds objects and arrays of matching type. Some branches fill public fields
 * straight from the parcel in a fixed order, and others hand the parcel to the type's own
 * constructor. Any index outside 0 to 10, negative ones included, falls through to wlgrx.a.
 */
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.upiintent.g;
import com.stripe.hcaptcha.h;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rmqfk.k;
import rmqfk.l;

public final class TypedParcelableCreator implements Parcelable.Creator {
    /**
     * Chosen once per creator and never changed, so each CREATOR built from this class serves
     * exactly one type.
     */
    public final int typeIndex;

    public TypedParcelableCreator(int i) {
        typeIndex = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The fields must be read in the order the matching writer wrote them. Reading one field
        // early or late shifts every value after it.
        switch (typeIndex) {
            case 0:
                ThreeDS2Data threeDS2Data = new ThreeDS2Data();
                threeDS2Data.id = parcel.readString();
                threeDS2Data.name = parcel.readString();
                threeDS2Data.type = parcel.readString();
                threeDS2Data.version = parcel.readString();
                threeDS2Data.value = parcel.readString();
                // Each nested Parcelable is read with its own class's loader, so the parcel can
                // rebuild the info and sdk objects.
                threeDS2Data.info = (ThreeDS2Info) parcel.readParcelable(ThreeDS2Info.class.getClassLoader());
                threeDS2Data.sdk = (ThreeDS2Sdk) parcel.readParcelable(ThreeDS2Sdk.class.getClassLoader());
                return threeDS2Data;
            case 1:
                return new PayUNetworkAsyncTaskData(parcel);
            case 2:
                return new SocketPaymentResponse(parcel);
            case 3:
                return new UpiConfig(parcel);
            case 4:
                // Fills the three public string fields a, b and c, in that order.
                com.payu.upisdk.upiintent.c upiApp = new com.payu.upisdk.upiintent.c();
                upiApp.a = parcel.readString();
                upiApp.b = parcel.readString();
                upiApp.c = parcel.readString();
                return upiApp;
            case 5:
                g intentData = new g();
                intentData.h = "0";
                intentData.a = parcel.readString();
                intentData.b = parcel.readString();
                intentData.c = parcel.readString();
                intentData.d = parcel.readString();
                intentData.e = parcel.readString();
                intentData.f = parcel.readString();
                intentData.g = parcel.readString();
                intentData.h = parcel.readString();
                intentData.j = parcel.readString();
                intentData.k = parcel.readString();
                // The typed list is rebuilt with c's own CREATOR, so every element comes back as a
                // c.
                intentData.i = parcel.createTypedArrayList(com.payu.upisdk.upiintent.c.CREATOR);
                intentData.m = parcel.readString();
                intentData.l = parcel.readString();
                intentData.n = parcel.readInt();
                intentData.o = (SocketPaymentResponse) parcel.readParcelable(SocketPaymentResponse.class.getClassLoader());
                return intentData;
            case 6:
                // The three serializable values are read as action, first handler, second handler.
                // The h constructor takes them in a different order: first handler, second
                // handler, action.
                Function0 action = (Function0) parcel.readSerializable();
                Function1 firstHandler = (Function1) parcel.readSerializable();
                Function1 secondHandler = (Function1) parcel.readSerializable();
                return new h(firstHandler, secondHandler, action);
            case 7:
                // Nothing is read from the parcel here, so whatever was written for this type is
                // left unread.
                return new jmjou.d();
            case 8:
                return new rmqfk.b(parcel);
            case 9:
                return new k(parcel);
            case 10:
                return new l(parcel);
            // Every index not matched above lands here, including negative ones.
            default:
                return new wlgrx.a(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Must keep the same index-to-type mapping as createFromParcel, or typed array reads would
        // get arrays of the wrong element type.
        switch (this.typeIndex) {
            case 0:
                return new ThreeDS2Data[i];
            case 1:
                return new PayUNetworkAsyncTaskData[i];
            case 2:
                return new SocketPaymentResponse[i];
            case 3:
                return new UpiConfig[i];
            case 4:
                return new com.payu.upisdk.upiintent.c[i];
            case 5:
                return new g[i];
            case 6:
                return new h[i];
            case 7:
                return new jmjou.d[i];
            case 8:
                return new rmqfk.b[i];
            case 9:
                return new k[i];
            case 10:
                return new l[i];
            default:
                return new wlgrx.a[i];
        }
    }
}
