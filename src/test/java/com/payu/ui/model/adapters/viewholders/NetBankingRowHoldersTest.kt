/*
 * Binds the two net-banking row holders to hand-built rows and checks what they show. Each holder
 * finds its views by id inside the row, so the tests only need views with the matching ids, not
 * the real layout. The login row also wires taps to the adapter listener.
 */
package com.payu.ui.model.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.payu.ui.ViewIds
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.models.AdapterViewSections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetBankingRowHoldersTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Wraps the views in one LinearLayout so the holder's id lookups find them as children of a
     * single item view.
     */
    private fun row(vararg views: View) = LinearLayout(context).apply { views.forEach { addView(it) } }

    @Test
    fun loginRowShowsPhoneAndTimerAndOpensSettingsOnTap() {
        val phone = TextView(context).apply { id = ViewIds.tvGlobalVaultPhoneNumber }
        // The icon starts hidden so the assertion below shows that bind makes it visible.
        val settings = ImageView(context).apply { id = ViewIds.ivGvSettings; visibility = View.GONE }
        val timer = TextView(context).apply { id = ViewIds.tvTimer }
        var opened = 0
        // The listener is a single-method interface, and each call counts one tap.
        LoginSectionViewHolder(row(phone, settings, timer)).bind(
            AdapterViewSections.LoginSection(timerString = "04:59", phoneNumber = "9876543210"),
            OnNetBankingAdapterListener { opened++ }
        )
        assertEquals("9876543210", phone.text.toString())
        assertEquals("04:59", timer.text.toString())
        assertEquals(View.VISIBLE, settings.visibility)
        settings.performClick()
        phone.performClick()
        // Both the settings icon and the phone number route to the same listener, so the two taps
        // give two calls.
        assertEquals(2, opened)
    }

    @Test
    fun otmRowShowsTitleAndSubtitle() {
        val title = TextView(context).apply { id = ViewIds.tv_otm_title }
        val subtitle = TextView(context).apply { id = ViewIds.tv_otm_subtitle }
        OtmMessageViewHolder(row(title, subtitle)).bind(AdapterViewSections.OTMMessageView("Autopay", "Up to ₹500"))
        assertEquals("Autopay", title.text.toString())
        assertEquals("Up to ₹500", subtitle.text.toString())
    }
}
