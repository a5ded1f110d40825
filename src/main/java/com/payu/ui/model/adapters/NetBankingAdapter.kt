/*
 * Builds one flat row list for NetBankingFragment from several sources: the added sections, the
 * top banks, an all-banks label, the payment options and a UPI-collect entry. items() recomputes
 * this list on every count, type and bind call. Login and OTM sections get their own holders;
 * TextHolder draws everything else and picks its content by the item's class. Setters change this
 * state and redraw the list. A tap on an option goes through onOptionClicked, whose outcome
 * depends on the list mode chosen by the last set*ListData call.
 */
package com.payu.ui.model.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d0
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.viewholders.LoginSectionViewHolder
import com.payu.ui.model.adapters.viewholders.OtmMessageViewHolder
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.Utils

/**
 * The sectioned option list of NetBankingFragment: the sections (login, offers, search, TPV accounts,
 * summary, OTM note, entries) in the order they were added, then the top banks, the options, and
 * the UPI-collect entry. A tap on an option selects it (a second tap drops it), an EMI kind opens
 * its banks, an entry row opens its flow.
 */
class NetBankingAdapter(
    private val paymentState: PaymentState?,
    private val bankAdapterListener: OnBankAdapterListener,
    private val offerDetailsListener: OnOfferDetailsListener,
    private val netBankingAdapterListener: OnNetBankingAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val sections = ArrayList<AdapterViewSections>()
    private val options = ArrayList<PaymentOption>()
    private var topBanks: AdapterViewSections.TopBanks? = null
    private var upiCollectView: AdapterViewSections.AddNewCard? = null
    private var displayTopBanks = true
    private var hideSearchView = false
    private var showTezOmniView = true
    private var showOfferViewInUPICollect = false
    private var isSkuOfferList = false
    private var isOfferList = false
    private var offerUpdated = false
    private var selectedOption: PaymentOption? = null
    private var allBanksText: String? = null
    private var allBanksIcon: Int? = null

    /**
     * The order is fixed: sections (minus the search section while hideSearchView is set), top
     * banks when shown, the all-banks label only if there are options, the options, then the
     * UPI-collect entry. Example: sections [login, search] with search hidden, top banks set,
     * label "All banks", three options and a UPI view give seven rows: login, top banks, label,
     * three options, UPI entry.
     */
    private fun items(): List<Any> {
        val items = ArrayList<Any>()
        sections.filterTo(items) { !(hideSearchView && it is AdapterViewSections.SearchSection) }
        if (displayTopBanks) topBanks?.let { items.add(it) }
        allBanksText?.let { if (options.isNotEmpty()) items.add(it) }
        items.addAll(options)
        upiCollectView?.let { items.add(it) }
        return items
    }

    override fun getItemCount(): Int = items().size

    /**
     * Only login and OTM sections get their own view type; strings, options and all other sections
     * share the text row.
     */
    override fun getItemViewType(position: Int): Int = when (items()[position]) {
        is AdapterViewSections.LoginSection -> TYPE_LOGIN
        is AdapterViewSections.OTMMessageView -> TYPE_OTM
        else -> TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            // The login row is built in code: its two text views and an image view take their ids
            // from ViewIds before LoginSectionViewHolder wraps the row.
            TYPE_LOGIN -> LoginSectionViewHolder(row(context, ViewIds.tvGlobalVaultPhoneNumber, ViewIds.tvTimer).apply {
                addView(ImageView(context).apply { id = ViewIds.ivGvSettings })
            })
            TYPE_OTM -> OtmMessageViewHolder(row(context, ViewIds.tv_otm_title, ViewIds.tv_otm_subtitle))
            else -> TextHolder(row(context, View.NO_ID, View.NO_ID))
        }
    }

    /**
     * A vertical layout with two text views. TextHolder reads them by child index, so the plain
     * row passes View.NO_ID for both.
     */
    private fun row(context: Context, firstId: Int, secondId: Int) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { id = firstId })
        addView(TextView(context).apply { id = secondId })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items()[position]
        when (holder) {
            is LoginSectionViewHolder -> holder.bind(item as AdapterViewSections.LoginSection, netBankingAdapterListener)
            is OtmMessageViewHolder -> holder.bind(item as AdapterViewSections.OTMMessageView)
            is TextHolder -> holder.bind(item)
        }
    }

    private inner class TextHolder(itemView: LinearLayout) : d0(itemView) {
        private val title = itemView.getChildAt(0) as TextView
        private val subtitle = itemView.getChildAt(1) as TextView

        fun bind(item: Any) {
            // Rows are recycled, so the text, icon, selection and click listener left by the
            // previous item are cleared before the new item is drawn.
            title.text = null
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            subtitle.text = null
            itemView.isSelected = false
            itemView.setOnClickListener(null)
            when (item) {
                is PaymentOption -> {
                    title.text = item.bankName
                    subtitle.text = item.error
                    // Selection compares by identity, so an equal but different option object is
                    // not drawn as selected.
                    itemView.isSelected = item === selectedOption
                    itemView.setOnClickListener { onOptionClicked(item) }
                }
                is String -> {
                    title.text = item
                    allBanksIcon?.let { title.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
                }
                is AdapterViewSections.TopBanks -> title.text = item.topBankList.joinToString { it.bankName }
                is AdapterViewSections.AddNewCard -> {
                    title.text = item.title
                    // The UPI-collect entry names the phone-number way only when TEZOMNI is offered,
                    // and tells when offers don't apply to it.
                    subtitle.text = when {
                        // Only the entry set by setUpiCollectView gets the conditional subtitle;
                        // other entry sections always show their description. When both flags are
                        // set the offer note wins, and with both false the subtitle stays empty.
                        item !== upiCollectView -> item.description
                        showOfferViewInUPICollect -> item.description + "\n" + itemView.context.getString(R.string.payu_offer_not_applicable_on_this)
                        showTezOmniView -> item.description
                        else -> null
                    }
                    // Icons are applied only when an end drawable exists. A missing start drawable
                    // becomes 0, which leaves that side empty.
                    item.endDrawable?.let { title.setCompoundDrawablesWithIntrinsicBounds(item.startDrawable ?: 0, 0, it, 0) }
                    if (item.isClickable) itemView.setOnClickListener { bankAdapterListener.addNewCard() }
                }
                is AdapterViewSections.Summary -> title.text = item.summaryText
                is AdapterViewSections.TpvAccountView -> title.text = item.accountInfoList.joinToString { it.toString() }
                is AdapterViewSections.Offer -> itemView.setOnClickListener {
                    offerDetailsListener.showChangeOfferView(true, false)
                }
                else -> title.text = null
            }
        }
    }

    private fun onOptionClicked(option: PaymentOption) {
        bankAdapterListener.clearFocus(null)
        // The branches are tried in order. A SKU offer list opens the SKU sheet, and an offer list
        // validates the offer. An EMI option with sub-options opens them without changing the
        // selection. A second tap on the selected option clears it. Otherwise the option becomes
        // the selection, and the fee is fetched before itemSelected when the offer changed.
        when {
            isSkuOfferList -> offerDetailsListener.showSkuBottomSheet(false)
            isOfferList -> offerDetailsListener.validateOffer(option, null)
            option is EMIOption && option.paymentType == PaymentType.EMI && !option.optionList.isNullOrEmpty() ->
                bankAdapterListener.emiSelected(option, Utils.isSiTxn())
            option === selectedOption -> {
                selectedOption = null
                bankAdapterListener.itemUnSelected(false)
            }
            else -> {
                selectedOption = option
                if (offerUpdated) offerDetailsListener.fetchCf(option)
                bankAdapterListener.itemSelected(option, Utils.isSiTxn(), false)
            }
        }
        // Every branch ends in a full redraw, so the selected marker follows selectedOption.
        notifyDataSetChanged()
    }

    fun addSection(section: AdapterViewSections) {
        sections.add(section)
        notifyDataSetChanged()
    }

    fun removeSections(section: AdapterViewSections) {
        if (sections.remove(section)) notifyDataSetChanged()
        // A section that is the current UPI-collect entry also clears upiCollectView, because
        // items() adds that entry separately from sections.
        if (section === upiCollectView) {
            upiCollectView = null
            notifyDataSetChanged()
        }
    }

    fun updateSection(position: Int, section: AdapterViewSections) {
        val index = sections.indexOf(section)
        if (index != -1) sections[index] = section
        // The given position is an adapter position and is redrawn as it is; it is not derived
        // from the index in sections.
        notifyItemChanged(position)
    }

    /** The position of the section in the list, or -1 when the list does not hold it. */
    fun findIndexOfSection(section: AdapterViewSections): Int = items().indexOf(section)

    fun setBankListData(list: ArrayList<Any?>?) {
        // The three list setters differ only in the mode flags, which decide the first two
        // branches of onOptionClicked.
        isOfferList = false
        isSkuOfferList = false
        setOptions(list)
    }

    fun setOfferListData(list: ArrayList<Any?>) {
        isOfferList = true
        isSkuOfferList = false
        setOptions(list)
    }

    fun setSkuOfferListData(list: ArrayList<Any?>) {
        isOfferList = false
        isSkuOfferList = true
        setOptions(list)
    }

    private fun setOptions(list: List<Any?>?) {
        options.clear()
        // Only PaymentOption entries are kept; nulls and other objects in the list are dropped.
        // The selection survives only if an equal option is in the new list.
        list?.filterIsInstanceTo(options)
        if (selectedOption != null && selectedOption !in options) selectedOption = null
        notifyDataSetChanged()
    }

    fun updateTopBanks(topBanks: AdapterViewSections.TopBanks) {
        this.topBanks = topBanks
        notifyDataSetChanged()
    }

    fun setDisplayTopBanks(display: Boolean) {
        displayTopBanks = display
        notifyDataSetChanged()
    }

    fun setAllBanksText(text: String) {
        allBanksText = text
        notifyDataSetChanged()
    }

    fun setAllBanksIcon(icon: Int?) {
        allBanksIcon = icon
        notifyDataSetChanged()
    }

    /** Puts the TPV accounts in place of the ones shown; with showAccounts false only a non-UPI screen shows them, if there are any. */
    fun setTpvAccountInfoView(view: AdapterViewSections.TpvAccountView, showAccounts: Boolean, isUpi: Boolean) {
        // At most one TPV section exists, and it is inserted as the first row. Example:
        // showAccounts false on a UPI screen removes the accounts even when the list has some.
        sections.removeAll { it is AdapterViewSections.TpvAccountView }
        if (showAccounts || (!isUpi && view.accountInfoList.isNotEmpty())) sections.add(0, view)
        notifyDataSetChanged()
    }

    /** Shows the error the option now carries on its row. */
    fun setErrorOnBankListItem(option: PaymentOption) {
        // Matches the same object, or the first option with the same bank name and payment type.
        // It then copies the error onto that option and redraws the row at its place in the full
        // list.
        val index = options.indexOfFirst { it === option || (it.bankName == option.bankName && it.paymentType == option.paymentType) }
        if (index != -1) {
            options[index].error = option.error
            notifyItemChanged(items().indexOf(options[index]))
        }
    }

    fun setUpiCollectView(view: AdapterViewSections.AddNewCard) {
        upiCollectView = view
        notifyDataSetChanged()
    }

    fun setShowTezOmniView(show: Boolean?) {
        // Null counts as false here and in the two setters below.
        showTezOmniView = show ?: false
        notifyDataSetChanged()
    }

    fun setShowOfferViewInUPICollect(show: Boolean?) {
        showOfferViewInUPICollect = show ?: false
        notifyDataSetChanged()
    }

    fun setHideSearchView(hide: Boolean?) {
        hideSearchView = hide ?: false
        notifyDataSetChanged()
    }

    fun setResetBankSelection() {
        selectedOption = null
        notifyDataSetChanged()
    }

    /** Marks that the offer changed, so the next selection fetches its convenience fee again. */
    fun setOfferUpdated(updated: Boolean) {
        // No redraw: the flag is read only when an option is next selected.
        offerUpdated = updated
    }

    fun setClearBankAdapter() {
        // Clears the options and the selection; sections, top banks and the UPI entry stay.
        options.clear()
        selectedOption = null
        notifyDataSetChanged()
    }

    private companion object {
        const val TYPE_TEXT = 0
        const val TYPE_LOGIN = 1
        const val TYPE_OTM = 2
    }
}
