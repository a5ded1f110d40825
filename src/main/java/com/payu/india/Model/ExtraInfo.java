/*
 * Parcelable record of a bank's code, name and icon, plus an active flag. The three strings are
 * written in that order, then the flag as one byte: 1 for true, 0 for false.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExtraInfo implements Parcelable {
  public static final Creator<ExtraInfo> CREATOR = new ModelCreator(14);
  public String bankCode;
  public String bankName;
  public String bankIcon;
  public boolean isActive;

  public ExtraInfo() {}

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.bankCode);
    dest.writeString(this.bankName);
    dest.writeString(this.bankIcon);
    dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
