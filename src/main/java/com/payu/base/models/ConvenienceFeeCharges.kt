/*
 * A fee charge with non-null identifiers and double amounts that can be parcelled. equals and
 * hashCode use the same five fields, so equal charges share a hash.
 */
package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable

data class ConvenienceFeeCharges(
    val chargeUuid: String,
    val chargeName: String,
    val baseFee: Double,
    val taxAmount: Double,
    val ruleId: String,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        // Double.compareTo treats NaN as equal to itself and 0.0 as different from -0.0, which
        // agrees with Double.hashCode.
        return this === other || other is ConvenienceFeeCharges && chargeUuid == other.chargeUuid && chargeName == other.chargeName && baseFee.compareTo(
            other.baseFee
        ) == 0 && taxAmount.compareTo(other.taxAmount) == 0 && ruleId == other.ruleId
    }

    override fun hashCode() =
        (((chargeUuid.hashCode() * 31 + chargeName.hashCode()) * 31 + baseFee.hashCode()) * 31 + taxAmount.hashCode()) * 31 + ruleId.hashCode()

    /**
     * Fields are written in constructor order; Creator must read two strings, two doubles, then a
     * string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chargeUuid)
        parcel.writeString(chargeName)
        parcel.writeDouble(baseFee)
        parcel.writeDouble(taxAmount)
        parcel.writeString(ruleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConvenienceFeeCharges> = Creator()
    }

    class Creator : Parcelable.Creator<ConvenienceFeeCharges> {
        override fun createFromParcel(parcel: Parcel): ConvenienceFeeCharges {
            // toString() keeps the values non-null; a null string read from the Parcel becomes the
            // text "null".
            return ConvenienceFeeCharges(
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString().toString()
            )
        }

        override fun newArray(size: Int): Array<ConvenienceFeeCharges?> {
            return arrayOfNulls(size)
        }
    }
}
