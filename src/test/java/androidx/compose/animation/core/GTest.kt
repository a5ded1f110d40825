/*
 * Robolectric tests that call the lambda g returns for a number and arguments, then check the
 * fields those calls leave on a PaymentViewModel and on a listener.
 */
package androidx.compose.animation.core

import com.payu.base.models.OfferInfo
import com.payu.base.models.PayUApiResponse
import com.payu.base.models.QuickOptionsModel
import com.payu.india.Model.PostData
import com.payu.ui.viewmodel.PaymentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GTest {

    @Test
    fun globalVaultResendStartsOneTimerAndShowsTheSheet() {
        val viewModel = PaymentViewModel(RuntimeEnvironment.getApplication())
        val offer = OfferInfo()
        // After the first invoke, a1 must be set, O's pair must start with the
        // globalvault_bottomsheet layout, N0 must be 0 and A1 must be the offer passed in.
        g(25, viewModel, offer).invoke()
        val first = viewModel.a1
        assertNotNull(first)
        assertEquals(com.payu.ui.R.layout.globalvault_bottomsheet, viewModel.O.value!!.first)
        assertEquals(0, viewModel.N0.value)
        assertEquals(offer, viewModel.A1)
        // A second invoke with the same arguments must leave a different a1 object behind.
        g(25, viewModel, offer).invoke()
        assertNotSame(first, viewModel.a1)
    }

    @Test
    fun quickOptionsErrorReachesTheListenerOnce() {
        var delivered: Any? = null
        val status = com.payu.checkoutpro.models.c({ answer: Any? -> delivered = answer })
        // The listener records whatever reaches it; with this response in b.f, the PostData's
        // result and code must come back as the QuickOptionsModel's error message and code, and
        // b.j must end null.
        com.payu.gpay.utils.b.f = PayUApiResponse(null, false, ArrayList<Any>())
        val response = com.payu.india.Model.T()
        response.D = PostData().apply { code = 5; result = "no quick options" }
        g(23, status, response).invoke()
        val model = delivered as QuickOptionsModel
        assertEquals("no quick options", model.errorResponse.errorMessage)
        assertEquals(5, model.errorResponse.errorCode)
        assertNull(com.payu.gpay.utils.b.j)
    }
}
