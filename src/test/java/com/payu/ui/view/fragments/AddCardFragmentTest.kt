/*
 * Checks AddCardFragment on its own in a plain activity. Typed card fields are formatted, and pay
 * turns on only when number, expiry and CVV are complete. Paying fills the view model's card
 * option with the unformatted values. Connectivity is set up first so the fragment sees a network
 * with internet.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.payu.ui.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AddCardFragmentTest {

    @Test
    fun cardFieldsAreFormattedAndSubmittedOnTheCard() {
        com.payu.ui.view.CheckoutScreensTest.freshTaps()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability so that connectivity checks in the
        // fragment find a connected network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val fragment = AddCardFragment()
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val pay = view.findViewById<Button>(ViewIds.btnPay)

        view.findViewById<EditText>(ViewIds.et_add_card).setText("4111111111111111")
        val expiry = view.findViewById<EditText>(ViewIds.etExpiry)
        // The watcher inserts the slash, so 123 becomes 12/3; appending 9 then completes 12/39.
        expiry.setText("123")
        expiry.append("9")
        assertEquals("4111 1111 1111 1111", view.findViewById<EditText>(ViewIds.et_add_card).text.toString())
        assertEquals("12/39", expiry.text.toString())
        // Without a CVV, pay stays off.
        assertFalse(pay.isEnabled)

        view.findViewById<EditText>(ViewIds.etCvv).setText("123")
        assertTrue(pay.isEnabled)
        view.findViewById<android.widget.CheckBox>(ViewIds.switchSaveCard).isChecked = true
        // Paying copies the form into cardViewModel's card option.
        pay.performClick()

        val card = fragment.cardViewModel!!.cardOption
        // The number is stored without the grouping spaces.
        assertEquals("4111111111111111", card.cardNumber)
        assertEquals("12", card.expiryMonth)
        // The two-digit year 39 is stored as 2039.
        assertEquals("2039", card.expiryYear)
        assertEquals("123", card.cvv)
        assertTrue(card.shouldSaveCard)
    }
}
