/*
 * Shows LoaderBottomSheetFragment on a plain FragmentActivity with a message set in loaderData,
 * then runs the main looper so the dialog and its view exist. It checks that the dialog is
 * showing, that the loader image has a drawable, and that the message text matches. It also checks
 * that the PaymentViewModel held at activity scope reports "L1 Checkout Screen" as its screen
 * name.
 */
package com.payu.ui.view.fragments.mpin

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.payu.ui.ViewIds
import com.payu.ui.model.models.BottomSheetLoaderData
import com.payu.ui.viewmodel.PaymentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoaderBottomSheetFragmentTest {

    @Test
    fun showsLoaderAndNamesScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = LoaderBottomSheetFragment()
        sheet.loaderData = BottomSheetLoaderData("Processing")
        sheet.show(activity.supportFragmentManager, "loader")
        // show only posts the fragment transaction; idling the main looper commits it and creates
        // the view that the checks below read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(sheet.dialog!!.isShowing)
        assertNotNull(sheet.requireView().findViewById<ImageView>(ViewIds.payu_loader).drawable)
        assertEquals("Processing", sheet.requireView().findViewById<TextView>(ViewIds.tvLoaderMessage).text.toString())
        // A ViewModelProvider scoped to the activity hands back the activity's single
        // PaymentViewModel, the same one the sheet can reach through its activity.
        val shared = ViewModelProvider(activity).get(PaymentViewModel::class.java)
        assertEquals("L1 Checkout Screen", shared.screenName.value)
    }
}
