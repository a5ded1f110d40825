/*
 * Checks that BankDownCloseBinder wires a bank-down notice's close icon to a bottom sheet, so that
 * tapping the icon dismisses the sheet. The sheet is shown in a plain FragmentActivity. The notice
 * is built by hand with only the close icon, because the binder finds the icon by its id.
 */
package com.payu.ui.view.customViews

import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.payu.ui.R
import com.payu.ui.ViewIds
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J11 -- pending until DispatchingOnClickListener (13) is in the build.
@RunWith(RobolectricTestRunner::class)
class BankDownCloseBinderTest {

    @Test
    fun closeIconDismissesTheBankDownSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = RoundedCornerBottomSheet.newInstance(R.layout.layout_delete_saved_option)
        sheet.show(activity.supportFragmentManager, "bankDown")
        // show commits asynchronously, so the main looper is idled to get the sheet added before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isAdded)

        // The bank-down notice: its close icon is bound by the binder to the sheet.
        val notice = LinearLayout(activity)
        val close = ImageView(activity).apply { id = ViewIds.ivBankDownClose }
        notice.addView(close)
        BankDownCloseBinder().getInflatedView(notice, sheet)

        close.performClick()
        // The dismissal is also posted, so the looper is idled before checking that the sheet is
        // gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
