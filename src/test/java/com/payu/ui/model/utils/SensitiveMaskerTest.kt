/*
 * Checks that maskSensitiveData stars the card, CVV and phone values in a JSON string, keeps the
 * other keys as they are and drops the spaces around the colon.
 */
package com.payu.ui.model.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SensitiveMaskerTest {

    @Test
    fun cardCvvAndPhoneAreMaskedOtherKeysKept() {
        val masked = SensitiveMasker.maskSensitiveData(
            "{\"cardNumber\" : \"4111111111111111\",\"ccvv\":\"123\",\"phone\":\"9876543210\",\"txnid\":\"T1\"}"
        )
        // The 16 card digits keep their last two behind 14 stars, the 3-digit CVV is fully starred
        // and the 10-digit phone keeps its last digit.
        assertEquals(
            "{\"cardNumber\":\"**************11\",\"ccvv\":\"***\",\"phone\":\"*********0\",\"txnid\":\"T1\"}",
            masked
        )
    }
}
