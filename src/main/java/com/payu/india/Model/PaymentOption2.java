/*
 * Parcelable payment option that extends BaseModel with a code, issuer, logo, bank code, title,
 * two flags and two nested lists. The has… checks in PaymentDetails match on getCode.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaymentOption2 extends BaseModel {

  public static final Parcelable.Creator<PaymentOption2> CREATOR = new ModelCreator(19);

  public String code;
  public String issuer;
  public String logoUrl;
  public ArrayList options;
  public boolean active;
  public String bankCode;
  public String title;
  public boolean enabled;
  public ArrayList subOptions;

  public final String getBankCode() {
    return this.bankCode;
  }

  public final String getCode() {
    return this.code;
  }

  public final String getTitle() {
    return this.title;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  public final ArrayList getSubOptions() {
    return this.subOptions;
  }

  public final boolean getActive() {
    return this.active;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the class's own fields plus the inherited label, which comes second, right after
    // code. Any reader must follow this exact order.
    dest.writeString(this.code);
    dest.writeString(this.label);
    dest.writeString(this.issuer);
    dest.writeString(this.logoUrl);
    dest.writeString(this.bankCode);
    dest.writeByte(this.active ? (byte) 1 : (byte) 0);
    dest.writeTypedList(this.options);
    // subOptions goes through writeStringList, so it must hold only Strings, while options must
    // hold Parcelable items.
    dest.writeStringList(this.subOptions);
    dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    dest.writeString(this.title);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
