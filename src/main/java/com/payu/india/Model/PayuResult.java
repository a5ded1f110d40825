/*
 * Parcelable payment outcome: transaction identifiers, status and error text, amounts, result item
 * lists for each payment mode, and nested detail objects. The Parcel constructor and writeToParcel
 * mirror each other field for field. A field added to one must be added at the same place in the
 * other, or every later read picks up the wrong bytes.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PayuResult implements Parcelable {
  public static final Creator<PayuResult> CREATOR = new ModelCreator(15);
  public String merchantName;
  public String txnId;
  public String mihpayid;
  public String status;
  public String errorCode;
  public String errorMessage;
  public double amountPaid;
  public double discount;
  public String bankCode;
  public String cardNumber;
  public String payuId;
  public boolean valid;
  public PaymentOptions paymentOptions;
  public ArrayList cardItems;
  public ArrayList upiItems;
  public ArrayList walletItems;
  public ArrayList netBankingItems;
  public PaymentMethodInfo paymentMethod;
  public ChargeInfo chargeInfo;
  public ArrayList emiItems;
  public double netAmount;
  public double fee;
  public double total;
  public String responseMessage;
  public boolean hasError;
  public boolean success;
  public ErrorInfo errorInfo;

  /**
   * Reads in the same order that writeToParcel writes. Parcel stores no field names, so position
   * alone decides which value lands in which field.
   */
  public PayuResult(Parcel in) {
    this.merchantName = in.readString();
    this.txnId = in.readString();
    this.mihpayid = in.readString();
    this.status = in.readString();
    this.errorCode = in.readString();
    this.errorMessage = in.readString();
    this.amountPaid = in.readDouble();
    this.discount = in.readDouble();
    this.bankCode = in.readString();
    this.cardNumber = in.readString();
    this.payuId = in.readString();
    // A byte of 1 written for true reads back as 1 != 0, which is true; a byte of 0 gives false.
    this.valid = in.readByte() != 0;
    // Uses the expected class's loader to resolve the class name stored by writeParcelable; a null
    // that was written comes back as null.
    this.paymentOptions =
        (PaymentOptions) in.readParcelable(PaymentOptions.class.getClassLoader());
    // createTypedArrayList rebuilds each element with ResultItem.CREATOR and returns null when the
    // length marker is -1, which matches writeTypedList on a null list. These lists must therefore
    // hold ResultItem objects.
    this.cardItems = in.createTypedArrayList(ResultItem.CREATOR);
    this.upiItems = in.createTypedArrayList(ResultItem.CREATOR);
    this.walletItems = in.createTypedArrayList(ResultItem.CREATOR);
    this.netBankingItems = in.createTypedArrayList(ResultItem.CREATOR);
    this.paymentMethod =
        (PaymentMethodInfo) in.readParcelable(PaymentMethodInfo.class.getClassLoader());
    this.chargeInfo = (ChargeInfo) in.readParcelable(ChargeInfo.class.getClassLoader());
    this.emiItems = in.createTypedArrayList(ResultItem.CREATOR);
    this.netAmount = in.readDouble();
    this.fee = in.readDouble();
    this.total = in.readDouble();
    this.responseMessage = in.readString();
    this.hasError = in.readByte() != 0;
    this.success = in.readByte() != 0;
    this.errorInfo = (ErrorInfo) in.readParcelable(ErrorInfo.class.getClassLoader());
  }

  public PayuResult() {}

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Mirrors the Parcel constructor above field for field, so keep the two in step.
    dest.writeString(this.merchantName);
    dest.writeString(this.txnId);
    dest.writeString(this.mihpayid);
    dest.writeString(this.status);
    dest.writeString(this.errorCode);
    dest.writeString(this.errorMessage);
    dest.writeDouble(this.amountPaid);
    dest.writeDouble(this.discount);
    dest.writeString(this.bankCode);
    dest.writeString(this.cardNumber);
    dest.writeString(this.payuId);
    dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.paymentOptions, flags);
    dest.writeTypedList(this.cardItems);
    dest.writeTypedList(this.upiItems);
    dest.writeTypedList(this.walletItems);
    dest.writeTypedList(this.netBankingItems);
    dest.writeParcelable(this.paymentMethod, flags);
    dest.writeParcelable(this.chargeInfo, flags);
    dest.writeTypedList(this.emiItems);
    dest.writeDouble(this.netAmount);
    dest.writeDouble(this.fee);
    dest.writeDouble(this.total);
    dest.writeString(this.responseMessage);
    dest.writeByte(this.hasError ? (byte) 1 : (byte) 0);
    dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.errorInfo, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
