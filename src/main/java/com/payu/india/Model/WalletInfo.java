/*
 * Pairs one wallet detail with a list of wallet options. The detail is written first as a nested
 * Parcelable, then the options as a typed list.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class WalletInfo implements Parcelable {
  public static final Creator<WalletInfo> CREATOR = new ModelCreator(27);
  public WalletDetail wallet;
  public ArrayList walletOptions;

  public WalletInfo() {}

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.wallet, flags);
    dest.writeTypedList(this.walletOptions);
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
