/*
 * Parcelable base that holds a name, label and timestamp. writeToParcel writes these three in that
 * order, using writeValue for the timestamp so that a null Long is kept.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseModel implements Parcelable {

  public static final Parcelable.Creator<BaseModel> CREATOR = new ModelCreator(21);

  public String name;
  public String label;
  public Long timestamp;

  public final String getLabel() {
    return this.label;
  }

  public final Long getTimestamp() {
    return this.timestamp;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeString(this.label);
    dest.writeValue(this.timestamp);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
