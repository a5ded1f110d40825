/*
 * Inflates the beneficiary verification layout, caches its child views in public fields, and
 * creates a BeneficiaryViewModel scoped to this fragment. The click listeners and observers are
 * each given this fragment, so they reach the cached views and the view model through those
 * fields. The fields are filled only in onViewCreated, so any read before that sees null. The
 * fragment is also the listener for its own bottom sheet: attaching sets isLocked, detaching
 * clears it and drops bottomSheet, and a close request dismisses whatever sheet is held.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.payu.ui.R
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.BeneficiaryViewModel

/**
 * The beneficiary (TPV) account verification screen: the payer verifies the account by net
 * banking, debit card or Aadhaar, or closes. FragmentObserver applies the view model's streams
 * (strokes per mode, the mode and account-type sheets, pay button, loaders, banner, error and info
 * text); BeneficiaryVerificationClickListener sends the payer's choice back.
 */
class CheckoutFragment : Fragment(), RoundedCornerBottomSheet.OnBottomSheetListener {

    /**
     * Comes from ViewModelProvider(this), so each fragment instance has its own model rather than
     * the activity's. JvmField makes it a plain field for Java callers.
     */
    @JvmField
    var beneficiaryViewModel: BeneficiaryViewModel? = null
    /**
     * Read by handleBottomSheetClose to dismiss the sheet and cleared by bottomSheetDetach; while
     * it is null, a close request does nothing.
     */
    var bottomSheet: RoundedCornerBottomSheet? = null
    /** While locked, the UPI stroke keeps its highlight. */
    var isLocked = false

    /**
     * These views stay null until onViewCreated runs, and stay null if the layout lacks the id, so
     * every user has to null-check them.
     */
    var imageView: ImageView? = null
    var titleView: TextView? = null
    var headerTextView: TextView? = null
    var groupView: View? = null
    var bannerView: View? = null
    var offerView: View? = null
    var offerTitleView: TextView? = null
    var offerDescriptionView: TextView? = null
    var skuOfferView: View? = null
    /**
     * Only the net banking and debit card rows get click listeners (indices 0 and 1); the UPI,
     * wallet and EMI rows are only restyled through their stroke streams.
     */
    var netBankingStrokeView: View? = null
    var cardStrokeView: View? = null
    var upiStrokeView: View? = null
    var walletStrokeView: View? = null
    var emiStrokeView: View? = null
    var payButtonView: View? = null
    var loaderView: View? = null
    var overlayView: View? = null
    var progressView: ProgressBar? = null
    var errorText: TextView? = null
    var messageContainer: View? = null
    var messageView: TextView? = null

    /**
     * Uses attachToRoot false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_beneficiary_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are looked up before any observer is attached, so a value delivered once the
        // view lifecycle starts finds its target already set.
        imageView = view.findViewById(R.id.ivBankIcon)
        titleView = view.findViewById(R.id.tvTitle)
        headerTextView = view.findViewById(R.id.tvHeader)
        groupView = view.findViewById(R.id.llVerificationModes)
        bannerView = view.findViewById(R.id.llBanner)
        offerView = view.findViewById(R.id.llOfferContainer)
        offerTitleView = view.findViewById(R.id.tvOfferApplied)
        offerDescriptionView = view.findViewById(R.id.tvOfferDescription)
        skuOfferView = view.findViewById(R.id.llSkuOffer)
        netBankingStrokeView = view.findViewById(R.id.rlNetBanking)
        cardStrokeView = view.findViewById(R.id.rlDebitCard)
        upiStrokeView = view.findViewById(R.id.rlUpi)
        walletStrokeView = view.findViewById(R.id.rlWallet)
        emiStrokeView = view.findViewById(R.id.rlEmi)
        payButtonView = view.findViewById(R.id.btnPay)
        loaderView = view.findViewById(R.id.llProgressScreen)
        overlayView = view.findViewById(R.id.viewOverlay)
        progressView = view.findViewById(R.id.progressBar)
        errorText = view.findViewById(R.id.tvErrorText)
        messageContainer = view.findViewById(R.id.llMessageContainer)
        messageView = view.findViewById(R.id.tvMessage)

        // The model is created after the views and before the listeners, because the listeners and
        // observers reach it through this field.
        beneficiaryViewModel = ViewModelProvider(this).get(BeneficiaryViewModel::class.java)

        // Indices 0 to 3 are net banking, debit card, Aadhaar and close. The Aadhaar and close
        // views are not kept in fields, and with the safe call a missing id simply skips its
        // listener.
        netBankingStrokeView?.setOnClickListener(BeneficiaryVerificationClickListener(this, 0))
        cardStrokeView?.setOnClickListener(BeneficiaryVerificationClickListener(this, 1))
        view.findViewById<View>(R.id.rlAadhaar)?.setOnClickListener(BeneficiaryVerificationClickListener(this, 2))
        view.findViewById<ImageView>(R.id.ivCloseIcon)?.setOnClickListener(BeneficiaryVerificationClickListener(this, 3))

        // Each index picks the branch of FragmentObserver that handles the stream's value type.
        val owner = viewLifecycleOwner
        // Uses viewLifecycleOwner so the observers go away with the view; a recreated view adds a
        // fresh set instead of stacking them on the fragment's lifecycle. The model was just
        // assigned, so this block always runs.
        beneficiaryViewModel?.let { model ->
            model.bankImage.observe(owner, FragmentObserver(this, 0))
            model.title.observe(owner, FragmentObserver(this, 1))
            model.showKeyboard.observe(owner, FragmentObserver(this, 2))
            model.showModes.observe(owner, FragmentObserver(this, 3))
            model.showTitleEvent.observe(owner, FragmentObserver(this, 4))
            model.showOffer.observe(owner, FragmentObserver(this, 5))
            model.cardStroke.observe(owner, FragmentObserver(this, 6))
            // These two streams carry the mode and account-type sheets. The mode sheet comes back
            // here through getInflatedView.
            model.verificationModeSheet.observe(owner, FragmentObserver(this, 7))
            model.accountTypeSheet.observe(owner, FragmentObserver(this, 8))
            model.payEnabled.observe(owner, FragmentObserver(this, 9))
            model.dismissSheet.observe(owner, FragmentObserver(this, 10))
            model.upiStroke.observe(owner, FragmentObserver(this, 11))
            model.showLoader.observe(owner, FragmentObserver(this, 12))
            model.showOverlay.observe(owner, FragmentObserver(this, 13))
            model.netBankingStroke.observe(owner, FragmentObserver(this, 14))
            model.walletStroke.observe(owner, FragmentObserver(this, 15))
            model.emiStroke.observe(owner, FragmentObserver(this, 16))
            model.showProgress.observe(owner, FragmentObserver(this, 17))
            model.showBanner.observe(owner, FragmentObserver(this, 18))
            model.errorMessage.observe(owner, FragmentObserver(this, 19))
            model.infoMessage.observe(owner, FragmentObserver(this, 20))
            model.header.observe(owner, FragmentObserver(this, 21))
            model.message.observe(owner, FragmentObserver(this, 22))
        }
    }

    /** The mode sheet offers the same three ways to verify as the screen. */
    override fun getInflatedView(view: View, roundedCornerBottomSheet: RoundedCornerBottomSheet) {
        // Uses the same indices 0 to 2 as the screen's rows, so a choice made in the sheet follows
        // the same path as a tap on the screen. No close (index 3) is wired in the sheet.
        view.findViewById<View>(R.id.rlNetBanking)?.setOnClickListener(BeneficiaryVerificationClickListener(this, 0))
        view.findViewById<View>(R.id.rlDebitCard)?.setOnClickListener(BeneficiaryVerificationClickListener(this, 1))
        view.findViewById<View>(R.id.rlAadhaar)?.setOnClickListener(BeneficiaryVerificationClickListener(this, 2))
    }

    override fun handleBottomSheetClose() {
        bottomSheet?.dismiss()
    }

    /**
     * The lock is held only between attach and detach of a sheet.
     */
    override fun bottomSheetAttach() {
        isLocked = true
    }

    override fun bottomSheetDetach() {
        // Dropping the reference means a later handleBottomSheetClose does nothing, and the
        // fragment no longer holds a detached sheet.
        isLocked = false
        bottomSheet = null
    }

    /**
     * JvmStatic lets Java callers use CheckoutFragment.showTitle directly. A null view makes it a
     * no-op.
     */
    companion object {
        /** Brings the title in once the screen has something to verify. */
        @JvmStatic
        fun showTitle(titleView: TextView?) {
            titleView?.visibility = View.VISIBLE
        }
    }
}
