package com.payu.base.models

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeeModelsParcelTest {

    @Test
    fun chargesSurviveAParcelRoundTrip() {
        val fees = FeeCombinations("c1", "r1", arrayListOf(ConvenienceFeeCharges("u1", "CF", 10.0, 1.8, "rule")))
        val original = CFandAdditionalCharges(
            hashMapOf("NETBANKING" to fees),
            null,
            AdditionalCharge("12.5", "2.25")
        )
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = CFandAdditionalCharges.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(original, copy)
        assertEquals(10.0, copy.feeCombinations!!["NETBANKING"]!!.convenienceFeeCharges[0].baseFee, 0.0)
    }
}
