package com.payu.base.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayUBeneficiaryVerificationModeTest {

    @Test
    fun typeFromAcceptsCodesLabelsAndNames() {
        assertEquals(PayUBeneficiaryVerificationMode.NET_BANKING, PayUBeneficiaryVerificationMode.typeFrom("NB"))
        assertEquals(PayUBeneficiaryVerificationMode.DEBIT_CARD, PayUBeneficiaryVerificationMode.typeFrom("Debit Card"))
        assertEquals(PayUBeneficiaryVerificationMode.AADHAAR, PayUBeneficiaryVerificationMode.typeFrom("ADHR"))
        assertEquals(PayUBeneficiaryVerificationMode.NET_BANKING, PayUBeneficiaryVerificationMode.typeFrom("net_banking"))
        assertNull(PayUBeneficiaryVerificationMode.typeFrom("UPI"))
    }
}
