/*
 * Checks that the PAN, mobile number, Bajaj card number and expiry input handlers each set a
 * validity flag on one CardViewModel built in the CardnumTenureEligibility state. Each field gets
 * one accepted value and one or more rejected values, and the flag is read after every call. The
 * handlers are created anew for each call but all write to the same view model, so flags set
 * earlier stay in place for the later assertions.
 */
package com.payu.ui.view.fragments.handlers

import com.payu.base.models.PaymentState
import com.payu.ui.ViewIds
import com.payu.ui.viewmodel.CardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TenureHandlersTest {

    /**
     * The view model reads its payment state from the map entry "paymentState", so the handlers
     * run in the state passed here.
     */
    private fun viewModel(state: PaymentState) =
        CardViewModel(RuntimeEnvironment.getApplication(), hashMapOf<String, Any?>("paymentState" to state))

    @Test
    fun panPhoneBajajAndExpiryAreChecked() {
        val vm = viewModel(PaymentState.CardnumTenureEligibility)

        PanInputHandler(vm).onResult(ViewIds.etPanNumber, "ABCDE1234F")
        assertTrue(vm.panValid)
        // This value has the same length as the accepted PAN, but a digit sits in the fifth place,
        // where the accepted one has a letter, so the pattern is checked position by position.
        PanInputHandler(vm).onResult(ViewIds.etPanNumber, "ABCD12345F")
        assertFalse(vm.panValid)

        MobileNumberHandler(vm).onResult(ViewIds.etMobileNumber, "9876543210")
        assertTrue(vm.isPhoneValid)
        MobileNumberHandler(vm).onResult(ViewIds.etMobileNumber, "98765")
        assertFalse(vm.isPhoneValid)

        CardNumberHandler(vm).onResult(ViewIds.et_bajaj_card_no, "2030 4012 3456 7890")
        assertTrue(vm.isBajajCardValid)
        // In the Bajaj layout a valid Bajaj card completes the form.
        assertEquals(true, vm.payButtonEnabled.value)
        // A 4111 card is not a Bajaj card, and the pay button goes back to disabled, so the form's
        // completeness is recomputed on every change and not only latched once.
        CardNumberHandler(vm).onResult(ViewIds.et_bajaj_card_no, "4111 1111 1111 1111")
        assertFalse(vm.isBajajCardValid)
        assertEquals(false, vm.payButtonEnabled.value)

        ExpiryCvvHandler(vm).onResult(ViewIds.etExpiry, "12/99")
        assertTrue(vm.isExpiryValid)
        ExpiryCvvHandler(vm).onResult(ViewIds.etExpiry, "01/20")
        assertFalse(vm.isExpiryValid)
        // The month 13 is rejected even though the year is far ahead, so a good year alone does
        // not make an expiry valid.
        ExpiryCvvHandler(vm).onResult(ViewIds.etExpiry, "13/99")
        assertFalse(vm.isExpiryValid)
    }
}
