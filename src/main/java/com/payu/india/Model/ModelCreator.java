/*
 * Rebuilds three India SDK models from a Parcel, choosing the model by the kind number fixed at
 * construction, and makes arrays of that model. A kind other than 14, 21 or 22 is only rejected,
 * with IllegalArgumentException, when a method runs.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable.Creator of the India SDK models, one kind number per model; each kind reads the
 * fields in the order that the model's writeToParcel writes them.
 */
public final class ModelCreator implements Parcelable.Creator {
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 14: {
                ExtraInfo info = new ExtraInfo();
                info.bankCode = parcel.readString();
                info.bankName = parcel.readString();
                info.bankIcon = parcel.readString();
                // One byte carries the flag: 0 reads as false, and 1 or any other non-zero byte
                // reads as true.
                info.isActive = parcel.readByte() != 0;
                return info;
            }
            case 21: {
                BaseModel model = new BaseModel();
                model.name = parcel.readString();
                model.label = parcel.readString();
                // readValue can return null, so timestamp may come back null rather than zero.
                model.timestamp = (Long) parcel.readValue(Long.class.getClassLoader());
                return model;
            }
            case 22: {
                SdkRequest request = new SdkRequest();
                request.url = parcel.readString();
                // For kind 22 the url comes first, then retries, then timeout; swapping the two
                // int reads would silently exchange their values.
                request.retries = parcel.readInt();
                request.timeout = parcel.readInt();
                return request;
            }
            default:
                throw new IllegalArgumentException("No India model of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 14:
                return new ExtraInfo[size];
            case 21:
                return new BaseModel[size];
            case 22:
                return new SdkRequest[size];
            default:
                throw new IllegalArgumentException("No India model of kind " + kind);
        }
    }
}
