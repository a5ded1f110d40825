package com.payu.paymentparamhelper

import android.os.Parcel
import android.os.Parcelable
import com.payu.paymentparamhelper.siparams.SiCardInfo
import com.payu.paymentparamhelper.siparams.SiParams
import com.payu.paymentparamhelper.siparams.SiPlan
import com.payu.paymentparamhelper.siparams.enums.SiCurrency
import com.payu.paymentparamhelper.siparams.enums.SiFrequency
import com.payu.paymentparamhelper.siparams.enums.SiRequestType
import com.payu.paymentparamhelper.siparams.enums.SiStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParamParcelRoundTripTest {

    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun paramListAndSiParamsSurviveTheModelParcelCreator() {
        val list = ParamList().apply {
            name = "udf"
            items = arrayListOf(PaymentParamItem("udf1", "v1", 12.5, 77.25, "n"))
            separator = "|"
            suffix = "end"
        }
        val back = roundTrip(list, ParamList.CREATOR)
        val item = back.items[0]
        assertEquals("udf1", item.paramKey)
        assertEquals(77.25, item.longitude, 0.0)
        assertEquals("n", item.note)
        assertEquals("end", back.suffix)

        val si = SiParams(0).apply {
            orderId = "O1"
            apiVersion = "7"
            si = true
            plan = SiPlan(0).apply {
                cycles = 12; name = "p"; planId = "P1"; amount = "100"; currency = SiCurrency.USD
                status = SiStatus.ACTIVE; frequency = SiFrequency.MONTHLY; recurring = true
            }
            cardInfo = SiCardInfo().apply { number = "4111"; requestType = SiRequestType.UPDATE; token = "t" }
            endDate = "2030-01-01"
        }
        val siBack = roundTrip(si, SiParams.CREATOR)
        assertEquals("7", siBack.apiVersion)
        assertEquals(12, siBack.plan.cycles)
        assertEquals("P1", siBack.plan.planId)
        assertEquals(SiFrequency.MONTHLY, siBack.plan.frequency)
        assertTrue(siBack.plan.recurring)
        assertEquals(SiRequestType.UPDATE, siBack.cardInfo.requestType)
        assertEquals("t", siBack.cardInfo.token)
        assertEquals("2030-01-01", siBack.endDate)
    }
}
