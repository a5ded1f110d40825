/*
 * Shows a list of stored payment options and a bottom sheet that confirms deleting one of them.
 * The options arrive as a parcelable list in the fragment arguments and are passed to a
 * SavedOptionsViewModel through CardViewModelFactory. SavedOptionsLiveDataObserver watches that
 * view model's LiveData streams and builds the list adapter from them. When the adapter reports a
 * delete tap, onDeleteClicked stores the tapped option and its position, then opens the sheet. The
 * sheet calls back into getInflatedView, which fills its views from the stored option, so
 * selectedOption must be set before the sheet inflates.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.BnplOption
import com.payu.base.models.CardOption
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.ColorResources
import com.payu.ui.DrawableResources
import com.payu.ui.LayoutResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringResources
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.SavedOptionsListAdapter
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.CardViewModelFactory
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.SavedOptionsViewModel

class SavedOptionsFragment : Fragment(), RoundedCornerBottomSheet.OnBottomSheetListener, SavedOptionsListAdapter.SavedOptionsListener {

    var savedOptionsList: RecyclerView?=null
    var deleteSheet: RoundedCornerBottomSheet?=null
    /**
     * Uses a star projection so that the nullable list read from the arguments can replace the
     * empty default list.
     */
    var savedCards: ArrayList<*>?= ArrayList<Any>()
    var savedOptionsViewModel: SavedOptionsViewModel? = null
    var sharedViewModel: PaymentViewModel? = null
    var selectedOption:PaymentOption?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments hold no list under this key, savedCards becomes null, and
            // onViewCreated then creates no SavedOptionsViewModel.
            savedCards = it.getParcelableArrayList<PaymentOption>("PayUSavedCards")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutResources.layout_saved_options, container, false)
    }

    override fun bottomSheetAttach() {

    }

    override fun bottomSheetDetach() {

    }

    override fun handleBottomSheetClose() {

    }

    /**
     * RoundedCornerBottomSheet calls this with its inflated layout. The text and icon shown depend
     * on the payment type of selectedOption, so onDeleteClicked must have set that field first.
     */
    override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {

        // fetch view ids
        val yesButton = view.findViewById<TextView>(ViewIds.tvYes)
        val noButton = view.findViewById<Button>(ViewIds.btnNo)
        val issuerIcon = view.findViewById<ImageView>(ViewIds.ivCardIssuerIcon)
        val bankName = view.findViewById<TextView>(ViewIds.tvBankName)
        val cardNumber = view.findViewById<TextView>(ViewIds.tvCardNumber)

        // update button color
        ViewUtils.updateBackgroundColor(requireContext(), noButton, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorResources.one_payu_colorPrimary)
        ViewUtils.updateButtonTextColor(noButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)

        // handle view states based on option type
        var imageParam:ImageParam? = null
        when(selectedOption?.paymentType) {
            PaymentType.CARD->{
                val card = selectedOption as? CardOption
                // The comparison ignores case, so a bank name stored as the text "null", "NULL"
                // and so on leaves the bank-name view unchanged.
                if(!card?.bankName.equals("null", true)){
                    bankName.text = "${card?.bankName} ${card?.cardBinInfo?.cardType?.typeName}"
                }
                cardNumber.text = card?.cardNumber
                // Cards are the only branch that passes true as the second ImageParam argument;
                // every other type passes false.
                imageParam = card?.run { ImageParam(this, true, DrawableResources.payu_cards_placeholder) }
            }
            PaymentType.UPI, PaymentType.UPI_INTENT->{
                // This is a hard cast, unlike the safe cast in the card branch, so an option typed
                // UPI or UPI_INTENT that is not a UPIOption throws here.
                val upi = selectedOption as UPIOption
                cardNumber.text = upi.vpa
                bankName.text = upi.bankName
                imageParam = ImageParam(upi, false, DrawableResources.payu_upi)
            }
            PaymentType.NB -> {
                cardNumber.text = requireContext().getString(StringResources.payu_pay_using_nb_text)
                bankName.text = "${selectedOption?.bankName} ${requireContext().getString(StringResources.payu_netbanking)}"
                imageParam = selectedOption?.run { ImageParam(this, false,  DrawableResources.payu_netbanking) }
            }
            PaymentType.WALLET -> {
                cardNumber.text = requireContext().getString(StringResources.pay_using_wallet_text)
                bankName.text = "${selectedOption?.bankName} ${requireContext().getString(StringResources.payu_wallet)}"
                imageParam = selectedOption?.run { ImageParam(this, false,  DrawableResources.payu_wallet) }
            }
            PaymentType.BNPL -> {
                val bnpl = selectedOption as BnplOption
                cardNumber.text = bnpl.phoneNumber
                bankName.text = bnpl.bankName
                // BNPL options reuse the wallet drawable as their placeholder.
                imageParam = ImageParam(bnpl, false,  DrawableResources.payu_wallet)
            }
            else -> {}
        }

        // imageParam stays null, and no image is requested, when the type matched no branch or
        // when selectedOption is null in the card, netbanking or wallet branches.
        imageParam?.let {
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(it, ImageGenerationListener(issuerIcon, 0))
        }

        // handle user click actions
        yesButton.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.subview.payment.ClickDispatcher(25, this, bottomSheet))
        noButton.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.dialog.DispatchingOnClickListener(this, 16))
    }


    /**
     * The option is stored before the sheet is shown so that getInflatedView can read it. The
     * position is kept on savedOptionsViewModel, and that assignment is skipped if the view model
     * was never created.
     */
    override fun onDeleteClicked(cardPosition: Int, selectedOption:PaymentOption) {
        this.selectedOption = selectedOption
        val bottomSheetView = LayoutResources.layout_delete_saved_option

        deleteSheet = RoundedCornerBottomSheet.newInstance(bottomSheetView)

        deleteSheet?.show(requireActivity().supportFragmentManager, "savedCardBottomSheet")

        deleteSheet?.setListener(this)
        savedOptionsViewModel?.position = cardPosition
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedOptionsList = view.findViewById(ViewIds.rcvSavedOptions)
        // Log out of Global Vault: the settings close and the L1 screen logs out (its branch 16).
        view.findViewById<View>(com.payu.ui.R.id.tvGvLogout).setOnClickListener { sharedViewModel?.finishPaymentScreen?.value = true; sharedViewModel?.offersList?.value = true }

        // The view model is scoped to the activity, so this fragment shares one PaymentViewModel
        // instance with the activity's other screens. A fragment with no activity throws here
        // instead of carrying on without it.
        sharedViewModel =
            activity?.let { ViewModelProvider(it).get(PaymentViewModel::class.java) }
                ?: throw Exception("Invalid Activity")
        // The view model is created only when the activity is alive and a saved list exists.
        // Otherwise savedOptionsViewModel stays null, and every later safe call on it does
        // nothing, including the observer registrations below.
        if (activity != null && activity?.isFinishing != true && activity?.isDestroyed != true) {
            // create savedOptionsViewModel
            if (savedCards != null) {
                // The map uses the same key as the arguments bundle and is handed to
                // CardViewModelFactory.
                val savedCardsViewModelMap = hashMapOf<String, Any?>()
                savedCardsViewModelMap.put("PayUSavedCards", savedCards)
                savedOptionsViewModel = ViewModelProvider(
                    this,
                    CardViewModelFactory(activity?.application, savedCardsViewModelMap)
                )
                    .get(SavedOptionsViewModel::class.java)
            }
        }

        // Using viewLifecycleOwner ties the observers to the view, so a recreated view does not
        // stack duplicates. Each code selects a branch in SavedOptionsLiveDataObserver.
        savedOptionsViewModel?.savedCards?.observe(viewLifecycleOwner, SavedOptionsLiveDataObserver(this, 0))
        savedOptionsViewModel?.deletedItem?.observe(viewLifecycleOwner, SavedOptionsLiveDataObserver(this, 1))
        savedOptionsViewModel?.error?.observe(viewLifecycleOwner, SavedOptionsLiveDataObserver(this, 2))
        savedOptionsViewModel?.loader?.observe(viewLifecycleOwner, SavedOptionsLiveDataObserver(this, 3))
    }

}
