/*
 * Drives a quick-pay bottom sheet that shows either a confirmation layout or a list of saved
 * payment options, chosen by isConfirmDialog when the sheet is inflated. Adapter callbacks turn
 * into analytics, payment-state updates on the API layer, or events set on PaymentViewModel.
 * QuickPayObserver reacts to those events and works on this object's shared state: fragmentStack,
 * currentFragment, adapter and the two bottom sheets. Offer checks are handed on to a fragment
 * that implements OnOtherPaymentOptionsAdapterListener, and the answer returns through
 * onValidateOfferResponse.
 */
package com.payu.ui.view.customViews

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.OnQuickOptionAdapterListener
import com.payu.ui.model.adapters.QuickPayAdapter
import com.payu.ui.model.listeners.OnOtherPaymentOptionsAdapterListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.PaymentViewModel
import java.util.ArrayList
import java.util.Stack

class QuickPayController(
    val activity: FragmentActivity,
    val options: ArrayList<PaymentOption>,
) : RoundedCornerBottomSheet.OnBottomSheetListener, OnQuickOptionAdapterListener,
    ValidateOfferResultListener {

    /**
     * The current time is appended so that each instance gets a different tag.
     */
    val TAG: String = QuickPayController::class.java.simpleName + System.currentTimeMillis()

    @JvmField
    var paymentViewModel: PaymentViewModel? = null
    var bottomSheetDialog: RoundedCornerBottomSheet? = null
    var roundedBottomSheet: RoundedCornerBottomSheet? = null
    var currentFragment: Fragment? = null
    /**
     * Must be set before the sheet inflates, because getInflatedView reads it to decide which
     * views to wire.
     */
    var isConfirmDialog = false
    var adapter: QuickPayAdapter? = null
    /**
     * Mirrors the fragments pushed onto the back stack by QuickPayObserver, so that pops stay in
     * step.
     */
    @JvmField
    val fragmentStack = Stack<FragmentModel>()

    override fun getInflatedView(view: View, roundedCornerBottomSheet: RoundedCornerBottomSheet) {
        if (isConfirmDialog) {
            val btnNo = view.findViewById<Button>(ViewIds.btnNo)
            val tvYes = view.findViewById<TextView>(ViewIds.tvYes)
            ViewUtils.updateBackgroundColor(
                activity,
                btnNo,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                ColorResources.one_payu_colorPrimary
            )
            ViewUtils.updateButtonTextColor(
                btnNo,
                SdkUiInitializer.apiLayer?.config?.baseTextColor
            )
            btnNo?.setOnClickListener(CheckoutCancelClickListener(this, 0))
            tvYes?.setOnClickListener(CheckoutCancelClickListener(this, 1))
        } else {
            val rvMain = view.findViewById<RecyclerView>(ViewIds.rv_main)
            val tvToolbar = view.findViewById<ImageView>(ViewIds.ivClose)
            // Not cancelable by touch, and back presses go to CheckoutBackKeyListener instead.
            roundedCornerBottomSheet.isCancelable = false
            roundedCornerBottomSheet.dialog?.setOnKeyListener(
                CheckoutBackKeyListener(
                    this
                )
            )
            // Kept in a field so that observers and offer responses can refresh the list.
            adapter = QuickPayAdapter(options, this@QuickPayController)
            rvMain.adapter = adapter
            rvMain.layoutManager = LinearLayoutManager(rvMain.context)
            tvToolbar.setOnClickListener(
                CheckoutCancelClickListener(
                    this,
                    2
                )
            )
        }
    }

    override fun makePayment(paymentOption: PaymentOption, position: Int) {
        val paymentType = paymentOption.paymentType.toString()
        val bankCode = paymentOption.bankName
        AnalyticsUtils.logProceedToPayFromQuickPay(activity, position, paymentType, bankCode)
        // The option is marked as a quick-pay transaction and the payment state is updated only
        // when a view model is attached. The sheet is dismissed either way.
        if(paymentViewModel != null) {
            paymentOption.isQuickPayTxn = true
            SdkUiInitializer.apiLayer?.updatePaymentState(
                Utils.getPaymentModel(paymentOption, null),
                ViewUtils.getToolbar(activity, paymentOption.additionalCharge)
            )
        }
        bottomSheetDialog?.dismiss()
    }

    override fun otherOptionClicked() {
        AnalyticsUtils.logOtherFromQuickPay(activity)
        paymentViewModel?.let { it.otherOptionClickedEvent.value = Event(true) }
    }

    override fun showOfferView(isInternalCompsOffer: Boolean) {
        paymentViewModel?.let { it.showOfferViewEvent.value = Event(true) }
    }

    /** The row waiting for the offer check of its option. */
    private var offerCheck: ValidateOfferResultListener? = null

    /**
     * The payer's offer is checked on the option by the L1 screen, whose answer comes back through
     * onValidateOfferResponse; with no offer chosen there is nothing to check and the answer is no.
     */
    override fun validate(option: PaymentOption, listener: ValidateOfferResultListener) {
        // The first fragment in the activity that implements the listener interface is the one
        // used.
        val l1 = activity.supportFragmentManager.fragments.firstOrNull { it is OnOtherPaymentOptionsAdapterListener } as OnOtherPaymentOptionsAdapterListener?
        if (InternalConfig.userSelectedOfferInfo == null || l1 == null) return listener.onValidateOfferResponse(false)
        // Only one pending row is held, so a second validate call before the answer replaces the
        // first listener.
        offerCheck = listener
        // Passing this routes the answer through onValidateOfferResponse below.
        l1.validate(option, this)
    }

    /** Whether the offer applies: the list is redrawn and the row waiting for it told. */
    override fun onValidateOfferResponse(isVisible: Boolean) {
        // The whole list is redrawn, not only the waiting row.
        adapter?.notifyDataSetChanged()
        // also returns the listener before the field is cleared, so the waiting row is told
        // exactly once and later answers reach no one.
        offerCheck?.also { offerCheck = null }?.onValidateOfferResponse(isVisible)
    }

    /**
     * The sheet lifecycle hooks need no work in this controller.
     */
    override fun bottomSheetDetach() {

    }

    override fun bottomSheetAttach() {

    }

    override fun handleBottomSheetClose() {}
}
