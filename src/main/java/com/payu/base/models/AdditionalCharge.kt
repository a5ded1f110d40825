/*
 * Holds a convenience fee and GST as optional strings and moves them through a Parcel in a fixed
 * order. createFromParcel reads them back in the order writeToParcel writes them, so a null stays
 * null.
 */
package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AdditionalCharge(
    var convenienceFee: String? = null,
    var gst: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(convenienceFee)
        parcel.writeString(gst)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalCharge> = Creator()
    }

    class Creator : Parcelable.Creator<AdditionalCharge> {
        override fun createFromParcel(parcel: Parcel): AdditionalCharge {
            // Kotlin evaluates arguments left to right, so the first read fills convenienceFee and
            // the second fills gst, matching the write order.
            return AdditionalCharge(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AdditionalCharge?> {
            return arrayOfNulls(size)
        }
    }
}
