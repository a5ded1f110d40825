/*
 * Parcels two optional maps from string keys to FeeCombinations and an optional AdditionalCharge.
 * Each part is written as an int presence flag followed by its contents, and Creator reads the
 * same fields back in the same order. Any change to one side's layout must be mirrored on the
 * other.
 */
package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CFandAdditionalCharges(
    var feeCombinations: HashMap<String, FeeCombinations>? = null,
    var feeCombinationsSi: HashMap<String, FeeCombinations>? = null,
    var additionalCharge: AdditionalCharge? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Map layout: flag 0 for null or 1 for present, then the entry count, then each key
        // followed by its FeeCombinations. The reader does not depend on HashMap iteration order.
        if (feeCombinations == null) {
            parcel.writeInt(0)// false
        } else {
            parcel.writeInt(1)// true
            parcel.writeInt(feeCombinations!!.size)
            feeCombinations!!.entries.iterator().forEach { (key,value) ->
                parcel.writeString(key)
                value.writeToParcel(parcel,flags)
            }
        }
        if (feeCombinationsSi == null) {
            parcel.writeInt(0)// false
        } else {
            parcel.writeInt(1)// true
            parcel.writeInt(feeCombinationsSi!!.size)
            feeCombinationsSi!!.entries.iterator().forEach { (key,value) ->
                parcel.writeString(key)
                value.writeToParcel(parcel,flags)
            }
        }
        // The same presence flag precedes the nested AdditionalCharge, whose own two strings
        // follow.
        if (additionalCharge == null) {
            parcel.writeInt(0) // false
        } else {
            parcel.writeInt(1)// true
            additionalCharge!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CFandAdditionalCharges> = Creator()
    }

    class Creator : Parcelable.Creator<CFandAdditionalCharges> {
        override fun createFromParcel(parcel: Parcel): CFandAdditionalCharges {
            @Suppress("NAME_SHADOWING")
            var feeCombinations: HashMap<String, FeeCombinations>? = null
            // Any non-zero flag means present. An empty map is written as flag 1 with size 0, so
            // it comes back empty rather than null.
            if (parcel.readInt()!=0) {
                feeCombinations = HashMap()
                val size = parcel.readInt()
                // List(size) only repeats the read size times, and the list it builds is
                // discarded.
                List(size){
                    // Calling toString() on a null key yields the text "null", so such an entry is
                    // stored under that key.
                    feeCombinations[parcel.readString().toString()] = FeeCombinations.CREATOR.createFromParcel(parcel)
                }
            }
            @Suppress("NAME_SHADOWING")
            var feeCombinationsSi: HashMap<String, FeeCombinations>? = null
            if (parcel.readInt()!=0) {
                feeCombinationsSi = HashMap()
                val size = parcel.readInt()
                List(size){
                    feeCombinationsSi[parcel.readString().toString()] = FeeCombinations.CREATOR.createFromParcel(parcel)
                }
            }
            var additionalCharge: AdditionalCharge? = null
            if (parcel.readInt()!=0) {
                additionalCharge = AdditionalCharge.CREATOR.createFromParcel(parcel)
            }
            return CFandAdditionalCharges(feeCombinations,feeCombinationsSi, additionalCharge)
        }

        override fun newArray(size: Int): Array<CFandAdditionalCharges?> {
            return arrayOfNulls(size)
        }
    }
}
