/*
 * Holds one fee combination with its request id and convenience fee charges, and moves it through
 * an Android Parcel by hand. writeToParcel writes the two strings, then the charge count, then
 * each charge; Creator reads them back in that exact order, so the two methods must change
 * together.
 */
package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FeeCombinations(
    val combinationUUID: String,
    val requestUuid: String,
    val convenienceFeeCharges: ArrayList<ConvenienceFeeCharges>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(combinationUUID)
        parcel.writeString(requestUuid)
        parcel.writeInt(convenienceFeeCharges.size)
        convenienceFeeCharges.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeeCombinations> = Creator()
    }

    class Creator : Parcelable.Creator<FeeCombinations> {
        override fun createFromParcel(parcel: Parcel): FeeCombinations {
            val combinationUUID = parcel.readString().toString()
            val requestUuid = parcel.readString().toString()
            val charges = ArrayList<ConvenienceFeeCharges>()
            // The count written by writeToParcel decides how many charges
            // ConvenienceFeeCharges.CREATOR reads back, and a count of 0 gives an empty list.
            repeat(parcel.readInt()) { charges.add(ConvenienceFeeCharges.CREATOR.createFromParcel(parcel)) }
            return FeeCombinations(combinationUUID, requestUuid, charges)
        }

        override fun newArray(size: Int): Array<FeeCombinations?> {
            return arrayOfNulls(size)
        }
    }
}
