/*
 * Checks that CustomerSheetSwitchFunction1 and CustomerSheetSwitchFunction0, built with one
 * callback and a selector number, forward each invoke to the target that number picks. The
 * callback is passed first, followed by the invoke argument if there is one. StandInCalls.calls is
 * cleared first and records each forwarded call, so the expected list pairs targets with arguments
 * in call order. The selector 2 reaches different targets in the one-argument and zero-argument
 * classes.
 */
package com.stripe.android.customersheet.ui

import com.stripe.android.StandInCalls
import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerSheetSwitchFunctionTest {

    @Test
    fun userEventsReachTheirScreenHandlersWithTheCallback() {
        val onEvent: (Any?) -> Unit = {}
        val paymentMethod = SupportedPaymentMethod()
        val saved = DisplayableSavedPaymentMethod()
        // Clearing here keeps calls recorded by earlier tests out of the comparison below.
        StandInCalls.calls.clear()

        CustomerSheetSwitchFunction1(onEvent, 0).invoke(paymentMethod)
        CustomerSheetSwitchFunction1(onEvent, 2).invoke(saved)
        CustomerSheetSwitchFunction0(onEvent, 2).invoke()
        CustomerSheetSwitchFunction0(onEvent, 9).invoke()

        assertEquals(
            listOf(
                "CustomerSheetScreenKt\$AddPaymentMethod\$3.a" to listOf(onEvent, paymentMethod),
                "CustomerSheetScreenKt.g" to listOf(onEvent, saved),
                "CustomerSheetScreenKt.m" to listOf<Any>(onEvent),
                "CustomerSheetScreenKt.f" to listOf<Any>(onEvent),
            ),
            StandInCalls.calls.map { it.target to it.args },
        )
    }
}
