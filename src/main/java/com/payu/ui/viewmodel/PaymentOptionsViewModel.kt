package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

/**
 * The view model of one option list (banks, wallets, UPI apps, EMI banks, or an offer's options).
 * It is built by CardViewModelFactory from the screen's arguments: "allBanksList", "paymentType",
 * "paymentState", or "offersList" with "isSkuOffer". Each stream is typed by the NetBankingFragment
 * observer branch it feeds (NetBankingLiveDataObserver / NetBankingViewStateObserver codes in brackets).
 */
class PaymentOptionsViewModel(application: Application, params: Map<String, Any?>) :
    AndroidViewModel(application) {

    val context: Application = application

    @Suppress("UNCHECKED_CAST")
    var paymentOptions: ArrayList<PaymentOption>? = params["allBanksList"] as? ArrayList<PaymentOption>

    @Suppress("UNCHECKED_CAST")
    private val offersList: ArrayList<PaymentOption>? = params["offersList"] as? ArrayList<PaymentOption>
    /**
     * An absent or non-Boolean value counts as not a SKU offer.
     */
    private val isSkuOffer: Boolean = params["isSkuOffer"] as? Boolean ?: false
    private val paymentType: PaymentType? = params["paymentType"] as? PaymentType
    private val paymentState: PaymentState? = params["paymentState"] as? PaymentState

    /** A list opened for a flow state of an option (e.g. the banks of an EMI kind) is the third level. */
    val isL3Screen: Boolean = paymentState != null

    var selectedOption: PaymentOption? = null
    var isSavedCardSelected: Boolean = false
    var isNewCardSelected: Boolean = false

    /** [VSO2 1] whether the top banks are shown. */
    val emiAdditionalCharges = MutableLiveData<Boolean>()
    /** [0] show (true) or hide the change-offer view. */
    val removeOffersEvent = MutableLiveData<Event<Boolean>>()
    /** [1] the offer was validated for the selected option. */
    val updateOfferEvent = MutableLiveData<Event<Boolean>>()
    /** [2] the offers are to be removed from the list. */
    val sectionsUpdate = MutableLiveData<Boolean>()
    /** [4] an error snackbar, with its fallback message. */
    val errorMessage = MutableLiveData<Pair<Event<Boolean>, String?>>()
    /** [5] the progress dialog. */
    val loaderVisibility = MutableLiveData<Boolean>()
    /** [6] the progress dialog, once. */
    val updatedOfferList = MutableLiveData<Event<Boolean>>()
    /** [11] the option whose fees are to be applied to the amounts. */
    val netBankingList = MutableLiveData<PaymentOption?>()
    /** [20] the bank selection is to be reset. */
    val offerRemoved = MutableLiveData<Boolean>()
    /** [3] the "all banks" title. */
    val showChangeOffer = MutableLiveData<String?>()
    /** [14] the "all banks" icon. */
    val selectedEmiOption = MutableLiveData<Int?>()
    /** [16] the UPI-collect entry is to be shown. */
    val offerClicked = MutableLiveData<Boolean>()
    /** [17] whether the phone-number (TEZOMNI) entry is shown. */
    val validateSkuOffer = MutableLiveData<Boolean?>()
    /** [18] whether the offer view shows in the UPI-collect entry. */
    val fetchCfEvent = MutableLiveData<Boolean?>()
    /** [19] show (true) or drop the currency-converter entry. */
    val scrollToItem = MutableLiveData<Boolean>()
    /** [21] the options of the list. */
    val verifyVpa = MutableLiveData<ArrayList<Any?>?>()
    /** [22] the options an offer applies to. */
    val triggerPayment = MutableLiveData<ArrayList<Any?>?>()
    /** [23] the options a SKU offer applies to. */
    val paymentStateUpdate = MutableLiveData<ArrayList<Any?>?>()
    /** [25] whether the search field is hidden. */
    val cardSelected = MutableLiveData<Boolean?>()
    /** [26] whether the search section is hidden. */
    val removeOfferEvent = MutableLiveData<Boolean>()
    /** [27] the standing-instruction summary text. */
    val deleteCard = MutableLiveData<String?>()
    /** [28] whether the mandate (OTM) note is shown. */
    val updatePaymentOption = MutableLiveData<Boolean>()

    val offerApplied = MutableLiveData<Boolean>()
    val savedCardsEnabled = MutableLiveData<Boolean>()
    val noOptionsFound = MutableLiveData<Boolean>()
    val eventLiveData = MutableLiveData<Event<Boolean>>()

    init {
        offerApplied.value = InternalConfig.selectedOfferInfo != null
        // A non-empty offers list wins over the type; with neither, no list is posted.
        if (!offersList.isNullOrEmpty()) {
            showOffers()
        } else {
            paymentType?.let { filterByType(it) }
        }
    }

    private fun showOffers() {
        val list = ArrayList<Any?>(offersList ?: return)
        // SKU offers go to [23], others to [22].
        if (isSkuOffer) paymentStateUpdate.value = list else triggerPayment.value = list
    }

    /** Shows the options of the type (all options for a type no option carries). */
    fun filterByType(type: PaymentType) {
        val options = paymentOptions ?: return
        // Options with no type are kept in every type's list.
        val ofType = options.filter { it.paymentType == null || it.paymentType == type }
        // The other banks are the net-banking list itself; the UPI apps are the mode's options paid
        // by intent (those naming an app package).
        when (type) {
            // These are stored in Utils as copies, so later changes to paymentOptions do not reach
            // them.
            PaymentType.NB -> Utils.otherBanksList = ArrayList<Any?>(ofType)
            // This is taken from all options, not only this type's; an option that is not a
            // UPIOption never qualifies.
            PaymentType.UPI -> Utils.upiIntentList = ArrayList<Any?>(
                options.filter { !(it as? UPIOption)?.packageName.isNullOrEmpty() }
            )
            else -> {}
        }
        // The list is posted to [21] as a copy.
        verifyVpa.value = ArrayList<Any?>(ofType)
        // The UPI list ends with its collect entry (pay by UPI ID or phone number).
        if (type == PaymentType.UPI) offerClicked.value = Utils.getUpiCollectPaymentOption(paymentOptions) != null
    }

    /** The payer came back to the type: the list is shown afresh. */
    fun selectPaymentType(type: PaymentType) {
        // The selection is cleared first so no earlier pick carries over into the fresh list.
        resetSelection()
        filterByType(type)
    }

    /** Shows the offers again, or the options when the list is no offer list. */
    fun reloadOffers(offerUpdated: Boolean) {
        offerApplied.value = InternalConfig.selectedOfferInfo != null
        // The offers list is re-posted whatever offerUpdated says; the type's options only when it
        // is true.
        if (!offersList.isNullOrEmpty()) {
            showOffers()
        } else if (offerUpdated) {
            paymentType?.let { filterByType(it) }
        }
    }

    /** The auto-applied offer is dropped: the options of the type are shown without it. */
    fun resetOffers(type: PaymentType) {
        // InternalConfig is global, so every screen reading selectedOfferInfo sees no offer from
        // now on.
        InternalConfig.selectedOfferInfo = null
        offerApplied.value = false
        filterByType(type)
    }

    /** Sets the selected option (null to drop it) and resets the selection shown in the list. */
    fun clearSelectedOption(option: PaymentOption?) {
        selectedOption = option
        // This is posted even when an option is set; the saved-card and new-card flags are left as
        // they are.
        offerRemoved.value = true
    }

    fun resetSelection() {
        // This posts nothing; selectPaymentType redraws the list right after.
        selectedOption = null
        isSavedCardSelected = false
        isNewCardSelected = false
    }

    /** Pays with the option now (e.g. the UPI option once the mandate sheet is answered). */
    fun proceedWithOption(paymentOption: PaymentOption) {
        // The flow state carries this list's paymentState, which is null outside a third-level
        // list.
        selectedOption = paymentOption
        SdkUiInitializer.apiLayer?.updatePaymentState(
            Utils.getPaymentModel(paymentOption, PaymentFlowState().apply { paymentState = this@PaymentOptionsViewModel.paymentState }),
            ViewUtils.getToolbar(context, paymentOption.additionalCharge)
        )
    }
}
