/*
 * Carries an available list and an unavailable list. Each is parcelled as a typed list, available
 * first, so the elements of both must be Parcelable.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CardBinGroups implements Parcelable {
  public static final Creator<CardBinGroups> CREATOR = new ModelCreator(13);
  public ArrayList available;
  public ArrayList unavailable;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this.available);
    dest.writeTypedList(this.unavailable);
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
