package com.payu.ui.view.fragments

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.payu.base.models.CardOption
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J7: the confirm sheet is filled by getInflatedView once the (posted) show commit runs.
@RunWith(RobolectricTestRunner::class)
class SavedOptionsFragmentTest {

    @Test
    fun deletingASavedOptionAsksFirst() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = CardOption().apply { paymentType = PaymentType.CARD; cardNumber = "4111 XXXX XXXX 1111" }
        val fragment = SavedOptionsFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList("PayUSavedCards", arrayListOf<PaymentOption>(card)) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.onDeleteClicked(0, card)
        shadowOf(Looper.getMainLooper()).idle()

        // The option is not deleted yet: a confirm sheet is showing, naming the card.
        assertNotNull(fragment.deleteSheet)
        assertTrue(fragment.deleteSheet!!.dialog!!.isShowing)
        assertEquals("4111 XXXX XXXX 1111", fragment.deleteSheet!!.requireView().findViewById<TextView>(com.payu.ui.ViewIds.tvCardNumber).text.toString())
        assertTrue(fragment.savedOptionsViewModel!!.deletedItem.value == null)
    }
}
