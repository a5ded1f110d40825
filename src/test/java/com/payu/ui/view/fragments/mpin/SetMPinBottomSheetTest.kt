/*
 * Shows SetMPinBottomSheet with SetMPinData for the SETMPIN action, then edits its OTP and two
 * MPIN fields. After each edit it reads whether the action button is enabled. A six-digit OTP with
 * two matching four-digit MPINs enables the button; a mismatch, or an OTP cut to three digits,
 * leaves it disabled.
 */
package com.payu.ui.view.fragments.mpin

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.payu.base.models.MPinAction
import com.payu.base.models.OlwPaymentOption
import com.payu.ui.model.models.SetMPinData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J9 -- pending until the fragments cycle (DispatchingOnClickListener case 18, material.snackbar.f) is in the build.
@RunWith(RobolectricTestRunner::class)
class SetMPinBottomSheetTest {

    @Test
    fun enablesButtonOnlyOnValidOtpAndMatchingMPins() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = SetMPinBottomSheet()
        sheet.setMPinData = SetMPinData(
            "Wallet", 100.0, null, "9999999999", 6, 4, "Didn't receive?", "Resend OTP",
            "Submit", "Set MPIN", MPinAction.SETMPIN, OlwPaymentOption()
        )
        sheet.show(activity.supportFragmentManager, "setMPin")
        // Idling commits the show, so the sheet's fields exist before they are typed into.
        shadowOf(Looper.getMainLooper()).idle()

        sheet.otpField!!.setText("123456")
        sheet.enterMpinField!!.setText("1234")
        // The last two digits are swapped, so the entries differ and the button stays disabled
        // even with a full OTP.
        sheet.reEnterMpinField!!.setText("1243")
        assertFalse(sheet.actionButton!!.isEnabled)

        sheet.reEnterMpinField!!.setText("1234")
        assertTrue(sheet.actionButton!!.isEnabled)

        // Shortening the OTP after the button was enabled disables it again, so the check runs on
        // every edit and not only once.
        sheet.otpField!!.setText("123")
        assertFalse(sheet.actionButton!!.isEnabled)
    }
}
