/*
 * Shows SimpleStatusBottomSheetFragment with status data, then steps the main looper's clock
 * forward in two one-second moves. The sheet cannot be cancelled by the user, is still showing
 * after one second, and has dismissed itself after two.
 */
package com.payu.ui.view.fragments.mpin

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.payu.base.models.OlwPaymentOption
import com.payu.ui.R
import com.payu.ui.model.models.SimpleStatusBottomSheetData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// J13 -- pending until androidx/compose/animation/core/g.kt (case 24) is in the build.
@RunWith(RobolectricTestRunner::class)
class SimpleStatusBottomSheetFragmentTest {

    @Test
    fun dismissesItselfAfterItsInterval() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = SimpleStatusBottomSheetFragment()
        sheet.bottomSheetData = SimpleStatusBottomSheetData(
            "Done", "Your MPIN is set", R.drawable.verification, R.color.payu_color_36b37e,
            2_000L, false, OlwPaymentOption()
        )
        sheet.show(activity.supportFragmentManager, "status")
        // Idling commits the show, so the dialog exists before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.dialog!!.isShowing)
        assertFalse(sheet.isCancelable)

        // idleFor moves the main looper's clock forward and runs whatever falls due, so the timed
        // dismissal is stepped without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        assertTrue(sheet.dialog!!.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        // After dismissal the fragment is removed from its manager, so isAdded is checked rather
        // than the dialog.
        assertFalse(sheet.isAdded)
    }
}
