/*
 * Reacts to several event streams on behalf of a QuickPayController, with eventId fixed at
 * construction choosing the branch. Each branch casts the payload to the type it expects, so a
 * payload of another type throws ClassCastException. Branches 1, 4 and 5 keep the fragment
 * manager, fragmentStack and currentFragment in step, and branches 6, 7, 8 and else open or
 * dismiss sheets and screens.
 */
package com.payu.ui.view.customViews

import android.content.Intent
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.model.managers.BottomSheetManager
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.viewmodel.Event

class QuickPayObserver(
    private val controller: QuickPayController,
    private val eventId: Int
) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        when (eventId) {
            0 -> {
                // The cast only checks the type; the event content is not read, so the list
                // refreshes on every change.
                any as Event<*>
                controller.adapter?.notifyDataSetChanged()
            }
            1 -> {
                (any as Boolean).let {
                    val fragmentStack = controller.fragmentStack
                    // On true, both the back stack and fragmentStack are popped; the isNotEmpty
                    // guard avoids EmptyStackException.
                    if (it) {
                        controller.activity.supportFragmentManager.popBackStack()
                        if (fragmentStack.isNotEmpty()) { fragmentStack.pop() }
                        controller.currentFragment = null
                    }
                }
            }
            2 -> {
                // The dialog opens only when contentIfNotHandled yields true.
                if ((any as Event<*>).contentIfNotHandled == true) {
                    com.google.android.gms.common.wrappers.OfferAppliedDialog(controller.activity).showOfferAppliedDialog(null)
                }
            }
            3 -> {
                if ((any as Event<*>).contentIfNotHandled == true) {
                    ViewUtils.showProgressDialog(controller.activity)
                } else {
                    // Any other result, including null or false, hides the progress dialog.
                    ViewUtils.hideProgressDialog()
                }
            }
            4 -> {
                (any as FragmentModel).let {
                    controller.currentFragment = it.fragment
                    val activity = controller.activity
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    it.handleBackPress = {
                        true
                    }
                    // Pushed onto fragmentStack so that branch 1 can pop it later; it is added
                    // over the content view with a back-stack entry.
                    controller.fragmentStack.add(it)
                    transaction.add(android.R.id.content, it.fragment, it.tag)
                        .addToBackStack(null)
                        .commit()
                    // Runs the commit at once instead of waiting for the next main-thread pass.
                    activity.supportFragmentManager.executePendingTransactions()
                }
            }
            5 -> {
                (any as Boolean).let {
                    val fragment = controller.currentFragment
                    val activity = controller.activity
                    activity.supportFragmentManager.run {
                        if (fragment != null) {
                            // Removes the current fragment without touching the back stack or
                            // fragmentStack; the Boolean value itself is ignored.
                            beginTransaction().remove(fragment).commit()
                        }
                        executePendingTransactions()
                    }
                    controller.currentFragment = null
                }
            }
            6 -> {
                any as Event<*>
                val activity = controller.activity
                controller.bottomSheetDialog?.dismiss()
                // The selected offer is cleared before CheckoutActivity is started for a result.
                InternalConfig.selectedOfferInfo = null
                val intent = Intent(activity, CheckoutActivity::class.java)
                activity.startActivityForResult(intent, 102)
            }
            7 -> {
                (any as Pair<*, *>).let {
                    // Set before show so that getInflatedView wires the confirmation buttons.
                    controller.isConfirmDialog = true
                    val manager = it.second as BottomSheetManager?
                    val type = com.payu.ui.R.layout.payu_cancel_payment_confirmation // the sheet asking the question it.first names
                    // With a BottomSheetManager in the pair's second slot, the manager overload is
                    // used; with null, the plain one is used.
                    val roundedBottomSheet = manager?.let { bottomSheetManager ->
                        RoundedCornerBottomSheet.newInstance(type.toInt(), bottomSheetManager)
                    } ?: RoundedCornerBottomSheet.newInstance(type.toInt())
                    controller.roundedBottomSheet = roundedBottomSheet
                    controller.roundedBottomSheet?.listener = controller
                    controller.roundedBottomSheet?.show(controller.activity.supportFragmentManager, "bottomSheetFragment")
                }
            }
            8 -> {
                any as Boolean
                // Branch 8 and the else branch dismiss different sheets, and both ignore the
                // Boolean payload.
                controller.bottomSheetDialog?.dismiss()
            }
            else -> {
                (any as Boolean).let {
                    controller.roundedBottomSheet?.dismiss()
                }
            }
        }
    }
}
