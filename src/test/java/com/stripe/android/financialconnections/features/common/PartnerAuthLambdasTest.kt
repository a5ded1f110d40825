/*
 * Invokes two function objects that hold captured arguments and checks, through the calls
 * StandInCalls records, that each one forwards its stored values once to its target, in call
 * order. The first also forwards the context passed to invoke.
 */
package com.stripe.android.financialconnections.features.common

import com.stripe.android.StandInCalls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PartnerAuthLambdasTest {

    @Test
    fun plainLambdasCallTheirTargetsWithTheirCaptures() {
        val context = RuntimeEnvironment.getApplication()
        val onBack: () -> Unit = {}
        // The recorded list is cleared first, so calls left from earlier tests in the same run do
        // not come before these two.
        StandInCalls.calls.clear()

        // The constructor takes (value, label, enabled); the target gets (value, enabled, label, context).
        PartnerAuthContextLambda(7, "Chase", true).invoke(context)
        NavigationActionLambda(onBack, 1).invoke()

        assertEquals(
            listOf(
                "SharedPartnerAuthKt.m" to listOf<Any>(7, true, "Chase", context),
                "LinkAccountPickerScreenKt.j" to listOf<Any>(onBack),
            ),
            StandInCalls.calls.map { it.target to it.args },
        )
    }
}
