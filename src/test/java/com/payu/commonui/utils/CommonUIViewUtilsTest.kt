/*
 * Checks CommonUIViewUtils on a plain TextView and an activity. Disabling sets alpha to 0.5 and
 * enabling restores 1.0. A parsable hex colour string is applied, and for the other string the
 * fallback resource is used. The secure-window flag follows the boolean. The view helpers are
 * called through INSTANCE, while updateLayoutSecurity is called on the class.
 */
package com.payu.commonui.utils

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonUIViewUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun enableTintAndSecure() {
        val view = TextView(context)
        CommonUIViewUtils.INSTANCE.disableView(view)
        assertEquals(0.5f, view.alpha)
        assertFalse(view.isEnabled)
        CommonUIViewUtils.INSTANCE.enableView(view)
        assertEquals(1.0f, view.alpha)
        assertTrue(view.isEnabled)

        CommonUIViewUtils.INSTANCE.updateTextColor(context, view, "#12AB34", android.R.color.black)
        assertEquals(Color.parseColor("#12AB34"), view.currentTextColor)
        // For the string "blue" the test expects the fallback resource's colour, white, not blue.
        CommonUIViewUtils.INSTANCE.updateTextColor(context, view, "blue", android.R.color.white)
        assertEquals(context.getColor(android.R.color.white), view.currentTextColor)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonUIViewUtils.updateLayoutSecurity(activity, true)
        // The infix and binds tighter than != and ==, so each check masks the FLAG_SECURE bit out
        // of the flags first. The bit must be set after true and cleared after false.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        CommonUIViewUtils.updateLayoutSecurity(activity, false)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE == 0)
    }
}
