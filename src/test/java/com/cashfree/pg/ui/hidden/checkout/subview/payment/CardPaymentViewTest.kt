package com.cashfree.pg.ui.hidden.checkout.subview.payment

import android.widget.LinearLayout
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// J14: the card form of the native checkout arms pay only once name, number, MM/YY and CVV are valid.
@RunWith(RobolectricTestRunner::class)
class CardPaymentViewTest {

    @Test
    fun payIsArmedOnlyForAValidCard() {
        // Only create() is run, enough for a context the view can inflate into.
        val activity = Robolectric.buildActivity(CashfreeNativeCheckoutActivity::class.java).create().get()
        // Built as the checkout adds its card section: into a container, with the order and theme.
        val view = CardPaymentView(LinearLayout(activity), OrderDetails(100.0, "INR"),
            CFTheme("#6A3FD3", "#FFFFFF", "#6A3FD3", "#FFFFFF", "#11385B"), null, activity)
        view.cardHolderInput.setText("Asha Rao")
        view.cardNumberInput.setText("4111111111111111")
        view.expiryInput.setText("12/39")
        // A two-digit CVV keeps pay disabled even though the other fields are valid.
        view.cvvInput.setText("12")
        assertFalse(view.payButton.isEnabled)

        view.cvvInput.setText("123")
        assertTrue(view.payButton.isEnabled)
        // The number field shows groups of four once the digits are typed.
        assertEquals("4111 1111 1111 1111", view.cardNumberInput.text.toString())
        assertEquals("4111111111111111", view.cardData.b)
        assertEquals("39", view.cardData.d)

        // Month 13 disarms pay.
        view.expiryInput.setText("13/39")
        assertFalse(view.payButton.isEnabled)

        // An Amex number is complete at 15 digits.
        view.expiryInput.setText("12/39")
        view.cardNumberInput.setText("378282246310005")
        assertTrue(view.payButton.isEnabled)
        // Two characters of holder name disarm pay where "Asha Rao" armed it.
        view.cardHolderInput.setText("As")
        assertFalse(view.payButton.isEnabled)
    }
}
