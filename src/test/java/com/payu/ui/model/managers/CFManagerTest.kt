/*
 * Checks CFManager, which keeps convenience-fee data per payment mode in shared state. It has
 * separate slots for SI payments and for data added while an offer is selected. Because CFManager
 * and InternalConfig are global, clear runs after each test so one test's fees and offer don't
 * leak into the next.
 */
package com.payu.ui.model.managers

import com.payu.base.models.ConvenienceFeeCharges
import com.payu.base.models.FeeCombinations
import com.payu.base.models.InternalConfig
import com.payu.base.models.SelectedOfferInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CFManagerTest {

    /**
     * Builds one fee combination with a charge for each pair; getCFandTaxAmount sums fee and tax
     * over these charges.
     */
    private fun fees(vararg feeAndTax: Pair<Double, Double>) = FeeCombinations(
        "c1", "r1",
        ArrayList(feeAndTax.mapIndexed { i, (fee, tax) -> ConvenienceFeeCharges("u$i", "CF", fee, tax, "rule") })
    )

    @After
    fun clear() {
        InternalConfig.userSelectedOfferInfo = null
        CFManager.invalidateCFData()
    }

    @Test
    fun feeAndTaxAreSummedPerModeAndKeptApartForSiAndOffers() {
        CFManager.addCFData("NETBANKING", fees(10.0 to 1.8, 5.0 to 0.9))
        CFManager.addCFData("NETBANKING", fees(2.0 to 0.5), isSI = true)
        // Fees 10.0 + 5.0 give 15.0 and taxes 1.8 + 0.9 give 2.7. The tax is rounded to one
        // decimal so floating-point noise from the sum doesn't break the equality.
        assertEquals(15.0 to 2.7, CFManager.getCFandTaxAmount("NETBANKING")!!.let { (f, t) -> f to Math.round(t * 10) / 10.0 })
        assertEquals(2.0 to 0.5, CFManager.getCFandTaxAmount("NETBANKING", isSI = true))
        assertNull(CFManager.getCFandTaxAmount("UPI"))

        InternalConfig.userSelectedOfferInfo = SelectedOfferInfo().apply { offerKey = "OFFER1" }
        // Added while OFFER1 is selected, so this data belongs to that offer. The plain UPI slot
        // stays empty, and switching to OFFER2 hides the SI data too.
        CFManager.addCFData("UPI", fees(1.0 to 0.18), isSI = true)
        assertEquals(1.0 to 0.18, CFManager.getCFandTaxAmount("UPI", isSI = true))
        assertNull(CFManager.getCFandTaxAmount("UPI"))
        InternalConfig.userSelectedOfferInfo = SelectedOfferInfo().apply { offerKey = "OFFER2" }
        assertNull(CFManager.getCFandTaxAmount("UPI", isSI = true))
    }

    @Test
    fun modeNamesMapToFeeNames() {
        // Lower-case and alias mode names map to the fee mode names, for example nb to NETBANKING
        // and UPI_INTENT to UPI.
        assertEquals("NETBANKING", CFManager.getModeForCF("nb"))
        assertEquals("CASHCARD", CFManager.getModeForCF("wallet"))
        assertEquals("UPI", CFManager.getModeForCF("UPI_INTENT"))
    }
}
