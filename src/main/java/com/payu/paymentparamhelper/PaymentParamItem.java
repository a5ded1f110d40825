/*
 * Immutable holder of one payment parameter key and value plus a latitude, longitude and note,
 * passed between Android components as a Parcel.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ModelParcelCreator;

public final class PaymentParamItem implements Parcelable {
	public final String paramKey;
	public final String paramValue;
	public final double latitude;
	public final double longitude;
	public final String note;

	public PaymentParamItem(String paramKey, String initValue, double latitude, double longitude, String note) {
		this.paramKey = paramKey;
		this.paramValue = initValue;
		this.latitude = latitude;
		this.longitude = longitude;
		this.note = note;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Fields are written in the same order the Parcel constructor reads them; changing one
		// order without the other misreads every following field.
		parcel.writeString(paramKey);
		parcel.writeString(paramValue);
		parcel.writeDouble(latitude);
		parcel.writeDouble(longitude);
		parcel.writeString(note);
	}

	public static final Creator<PaymentParamItem> CREATOR = new ModelParcelCreator(16);

	public PaymentParamItem(Parcel in) {
		paramKey = in.readString();
		paramValue = in.readString();
		latitude = in.readDouble();
		longitude = in.readDouble();
		note = in.readString();
	}
}
