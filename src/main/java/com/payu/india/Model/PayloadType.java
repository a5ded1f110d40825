package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.ParamGroup;

public final class PayloadType extends ParamGroup {
  // TypedPayload reads its header back as a PayloadType; the CREATOR inherited from ParamGroup made
  // a plain ParamGroup, which that read cannot take.
  public static final Parcelable.Creator<PayloadType> CREATOR = new Parcelable.Creator<PayloadType>() {
    @Override
    public PayloadType createFromParcel(Parcel in) {
      return new PayloadType(in);
    }

    @Override
    public PayloadType[] newArray(int size) {
      return new PayloadType[size];
    }
  };

  /**
   * Neither constructor sets anything, and the int argument is ignored.
   */
  public PayloadType() {
  }

  public PayloadType(int i) {
  }

  /** Reads the group's name and tags, as ParamGroup wrote them. */
  public PayloadType(Parcel in) {
    super(in);
  }
}
