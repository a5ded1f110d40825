/*
 * Shows a list of saved cards. onCreate reads the arguments; onViewCreated then caches the views,
 * gets the activity-scoped PaymentViewModel, and builds a fragment-scoped SavedCardsViewModel from
 * a map of those arguments. The streams of both models feed LiveDataObserver branches, and taps
 * feed ViewClickListener branches. onCreate must run before onViewCreated, because the map is
 * built from the fields onCreate fills. Deleting takes two steps: onDeleteClicked stores the card
 * and its position on the view model and opens the confirm sheet with this fragment as its
 * listener. getInflatedView then fills the sheet from that stored card and hands the sheet to the
 * yes handler.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentOption
import com.payu.base.models.SavedCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.SavedCardsListAdapter
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.CardViewModelFactory
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.SavedCardsViewModel

/**
 * The saved-cards list (cards, or Sodexo cards when initiated_from is "Sodexo"): view more/less,
 * the applied-offer banner, errors and progress, "add card", and deleting a card behind a confirm
 * sheet. LiveDataObserver and ViewClickListener do the work; this screen binds the views, builds
 * its view model from the arguments and wires each stream to its observer branch.
 */
class SavedCardsFragment : Fragment(), RoundedCornerBottomSheet.OnBottomSheetListener,
    SavedCardsListAdapter.SavedCardsListener {

    /**
     * Each is null (or false for the booleans) when there are no arguments or the key is absent,
     * because getParcelableArrayList, getString and getBoolean return those defaults.
     */
    var savedCards: ArrayList<PaymentOption>? = null
    var initiatedFrom: String? = null
    var showSavedOption = false
    var hideTitle = false

    /**
     * Built by CardViewModelFactory and scoped to this fragment; paymentViewModel is the
     * activity's shared model.
     */
    var cardsViewModel: SavedCardsViewModel? = null
    var paymentViewModel: PaymentViewModel? = null
    var savedCardsAdapter: SavedCardsListAdapter? = null
    var savedCardHeight: Int? = null
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Holds the delete confirmation sheet while it is open. Both handleBottomSheetClose and
     * bottomSheetDetach reset it to null.
     */
    var bottomSheet: RoundedCornerBottomSheet? = null

    var cardsListView: RecyclerView? = null
    var headerText: TextView? = null
    var primaryText: TextView? = null
    var subtitleText: TextView? = null
    var viewMoreText: TextView? = null
    var offerContainer: View? = null
    var offerAppliedText: TextView? = null
    var offerDescription: TextView? = null
    var skuOfferView: View? = null
    var optionsGroup: View? = null
    var errorContainer: View? = null
    var errorText: TextView? = null
    var footerView: View? = null
    var progressView: View? = null

    /**
     * The arguments are read here so the fields are already set when onViewCreated builds the view
     * model's map. Fragment arguments are restored with the fragment, so a recreated screen reads
     * the same values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            savedCards = it.getParcelableArrayList<PaymentOption>("PayUSavedCards")
            initiatedFrom = it.getString("initiated_from")
            showSavedOption = it.getBoolean("show_saved_option")
            hideTitle = it.getBoolean("hide_title")
        }
    }

    /**
     * Uses attachToRoot false because the fragment manager attaches the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_saved_cards, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardsListView = view.findViewById(R.id.rvSavedCards)
        headerText = view.findViewById(R.id.tvSavedCardsHeader)
        primaryText = view.findViewById(R.id.tvSavedCardsTitle)
        subtitleText = view.findViewById(R.id.tvSavedCardsSubtitle)
        viewMoreText = view.findViewById(R.id.tvViewMoreCards)
        offerContainer = view.findViewById(R.id.llOfferContainer)
        offerAppliedText = view.findViewById(R.id.tvOfferApplied)
        offerDescription = view.findViewById(R.id.tvOfferDescription)
        skuOfferView = view.findViewById(R.id.llSkuOffer)
        optionsGroup = view.findViewById(R.id.llSavedOptionsGroup)
        errorContainer = view.findViewById(R.id.llErrorContainer)
        errorText = view.findViewById(R.id.tvErrorText)
        footerView = view.findViewById(R.id.llFooter)
        progressView = view.findViewById(R.id.progressBar)

        // Scoped to the activity so navigation and loading reach the host; a detached fragment
        // fails fast here.
        paymentViewModel = activity?.let { ViewModelProvider(it).get(PaymentViewModel::class.java) }
            ?: throw Exception("Invalid Activity")
        // The keys match the argument keys. Missing arguments reach the factory as null values.
        val cardsMap = hashMapOf<String, Any?>(
            "PayUSavedCards" to savedCards,
            "initiated_from" to initiatedFrom
        )
        // The factory is used only when this fragment has no model yet. On recreation, for example
        // a rotation, the existing model and its original map are kept. activity was checked just
        // above, so application is non-null here.
        cardsViewModel = ViewModelProvider(
            this,
            CardViewModelFactory(activity?.application, cardsMap)
        ).get(SavedCardsViewModel::class.java)

        // The adapter receives the limitedCards reference once, at construction. If the model has
        // none, it gets null.
        savedCardsAdapter = SavedCardsListAdapter(cardsViewModel?.limitedCards, this)
        cardsListView?.layoutManager = LinearLayoutManager(context)
        cardsListView?.adapter = savedCardsAdapter

        // Indices: 0 is close, 1 is view more or less, 2 is add new card.
        view.findViewById<ImageView>(R.id.ivCloseIcon)?.setOnClickListener(ViewClickListener(this, 0))
        viewMoreText?.setOnClickListener(ViewClickListener(this, 1))
        view.findViewById<TextView>(R.id.tvAddNewCard)?.setOnClickListener(ViewClickListener(this, 2))

        // Each index picks the branch of LiveDataObserver that handles the stream's value type.
        val owner = viewLifecycleOwner
        // Across both models each index from 0 to 22 is used exactly once. Indices 4, 6, 7 and 18
        // are missing here because they belong to the shared model's streams below.
        cardsViewModel?.let { model ->
            model.heightChanged.observe(owner, LiveDataObserver(this, 0))
            model.viewMoreLabel.observe(owner, LiveDataObserver(this, 1))
            model.titleLiveData.observe(owner, LiveDataObserver(this, 2))
            model.sodexoCards.observe(owner, LiveDataObserver(this, 3))
            model.showSavedOptionsGroup.observe(owner, LiveDataObserver(this, 5))
            model.showTitle.observe(owner, LiveDataObserver(this, 8))
            model.hideSubtitle.observe(owner, LiveDataObserver(this, 9))
            model.showMoreFlag.observe(owner, LiveDataObserver(this, 10))
            model.visibleCards.observe(owner, LiveDataObserver(this, 11))
            model.hideOtherCards.observe(owner, LiveDataObserver(this, 12))
            model.errorMessage.observe(owner, LiveDataObserver(this, 13))
            model.dismissSheet.observe(owner, LiveDataObserver(this, 14))
            model.showLoader.observe(owner, LiveDataObserver(this, 15))
            model.heightMeasured.observe(owner, LiveDataObserver(this, 16))
            model.hideFooter.observe(owner, LiveDataObserver(this, 17))
            model.error.observe(owner, LiveDataObserver(this, 19))
            model.measureHeight.observe(owner, LiveDataObserver(this, 20))
            model.customNoteLiveData.observe(owner, LiveDataObserver(this, 21))
            model.inProgress.observe(owner, LiveDataObserver(this, 22))
        }
        // The shared model outlives this screen, but binding to viewLifecycleOwner detaches these
        // observers when the view is destroyed.
        paymentViewModel?.let { shared ->
            shared.showOffers.observe(owner, LiveDataObserver(this, 4))
            shared.showChangeOfferEvent.observe(owner, LiveDataObserver(this, 6))
            shared.offerNotApplicable.observe(owner, LiveDataObserver(this, 7))
            shared.progressEvent.observe(owner, LiveDataObserver(this, 18))
        }
    }

    /** The adapter's delete icon: remember the card and ask first. */
    override fun onDeleteClicked(cardPosition: Int, selectedOption: PaymentOption) {
        // The as? cast gives null for an option that is not a SavedCardOption. The sheet then
        // shows an empty bank name and number and requests no icon.
        cardsViewModel?.selectedCard = selectedOption as? SavedCardOption
        cardsViewModel?.position = cardPosition
        // A new sheet is made on every delete tap. show only schedules the fragment transaction,
        // so the listener set right after is in place before the sheet's view is created.
        bottomSheet = RoundedCornerBottomSheet.newInstance(R.layout.layout_delete_saved_option)
        bottomSheet?.show(requireActivity().supportFragmentManager, "savedCardBottomSheet")
        bottomSheet?.setListener(this)
    }

    /** Fills the confirm sheet with the card to delete; "yes" deletes it, "no" closes the sheet. */
    override fun getInflatedView(view: View, roundedCornerBottomSheet: RoundedCornerBottomSheet) {
        // Reads the card stored by onDeleteClicked, not a parameter, so the sheet always shows the
        // most recently tapped card.
        val card = cardsViewModel?.selectedCard
        view.findViewById<TextView>(R.id.tvBankName)?.text = card?.bankName
        view.findViewById<TextView>(R.id.tvCardNumber)?.text = card?.cardNumber
        card?.let {
            // Skipped when there is no API layer. The icon goes into the sheet's issuer image
            // view, with the cards placeholder passed in ImageParam.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                ImageParam(it, true, R.drawable.payu_cards_placeholder),
                ImageGenerationListener(view.findViewById(R.id.ivCardIssuerIcon), 0)
            )
        }
        val noButton = view.findViewById<Button>(R.id.btnNo)
        // Passes the configured primary color (null without an API layer) along with
        // R.color.one_payu_colorPrimary.
        ViewUtils.updateBackgroundColor(
            requireContext(), noButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary
        )
        // Case 27 receives this fragment and the sheet; the card to delete is reachable through
        // cardsViewModel.selectedCard and position.
        view.findViewById<TextView>(R.id.tvYes)?.setOnClickListener(
            com.cashfree.pg.ui.hidden.checkout.subview.payment.ClickDispatcher(27, this, roundedCornerBottomSheet)
        )
        // "No" only dismisses the sheet. selectedCard and position stay on the view model until
        // the next delete tap overwrites them.
        noButton?.setOnClickListener { roundedCornerBottomSheet.dismiss() }
    }

    /**
     * Closing and detaching lead to the same state, so the fragment never keeps a reference to a
     * dismissed sheet.
     */
    override fun handleBottomSheetClose() {
        bottomSheet = null
    }

    override fun bottomSheetAttach() {
        // Nothing to prepare: the sheet is filled in getInflatedView.
    }

    override fun bottomSheetDetach() {
        bottomSheet = null
    }
}
