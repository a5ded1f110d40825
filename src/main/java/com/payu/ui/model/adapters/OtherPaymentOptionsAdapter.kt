/*
 * Lists payment modes in rows built in code: a logo first, then the name, then an offer tag shown
 * only when the mode's offerValid flag is set. Taps are wired in two ways. The offer tag's
 * listener is attached once per holder and looks up the row's position when tapped. The row
 * listener is attached again on every bind and carries the position it was bound with. The
 * companion handlers turn these taps into listener calls: the offer tag asks for the offer view,
 * and a row first records the selected mode and then reports it as chosen.
 */
package com.payu.ui.model.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.ui.hidden.checkout.adapter.OptionClickListener
import com.cashfree.pg.ui.hidden.checkout.subview.payment.ClickDispatcher
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentMode
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.ImageGenerationListener
import com.payu.ui.R
import com.payu.ui.model.listeners.BottomSheetValidateApiListener
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnOtherPaymentOptionsAdapterListener

/**
 * The other payment modes of the L1 screen (cards, net banking, wallets ...): a tap on a row
 * selects and opens its mode; the row's offer tag, shown on modes an offer applies to, opens the
 * offer view.
 */
class OtherPaymentOptionsAdapter(
    @JvmField val listener: OnOtherPaymentOptionsAdapterListener,
    @JvmField val validateApiListener: BottomSheetValidateApiListener?,
    @JvmField val paymentModes: ArrayList<PaymentMode>,
    @JvmField val fragmentManager: FragmentManager?,
    @JvmField val offerApplyListener: OfferApplyListener?
) : RecyclerView.Adapter<OtherPaymentOptionsAdapter.ViewHolder>() {

    class ViewHolder(root: LinearLayout, @JvmField val nameText: TextView, @JvmField val offerTag: TextView, @JvmField val logo: ImageView) :
        RecyclerView.ViewHolder(root) {
        companion object {
            /** The offer tag of a row (ClickDispatcher 4). */
            @JvmStatic
            fun handleViewHolderClick(holder: ViewHolder, adapter: OtherPaymentOptionsAdapter, view: View?) {
                // A holder that is not bound, or whose item is being removed, reports -1, and a
                // tap then does nothing; otherwise the row's position does not affect the call.
                if (holder.adapterPosition < 0) return
                adapter.listener.showOfferView(true)
            }

            /** A row (OptionClickListener 2): its mode becomes the selected one and opens. */
            @JvmStatic
            fun b(adapter: OtherPaymentOptionsAdapter, position: Int, view: View?) {
                // A stale position is ignored without calling the listener, for example 3 after
                // the list has shrunk to three modes.
                val mode = adapter.paymentModes.getOrNull(position) ?: return
                // The selection is recorded before otherOptionSelected, so that handler runs with
                // this mode already selected.
                adapter.listener.setSelectedPaymentMode(mode)
                adapter.listener.otherOptionSelected(mode)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LinearLayout(parent.context)
        val name = TextView(parent.context)
        val offer = TextView(parent.context).apply { setText(R.string.payu_offer_available) }
        root.addView(name)
        root.addView(offer)
        val logo = ImageView(parent.context)
        // Index 0 puts the logo before the name and offer tag, even though it is added last.
        root.addView(logo, 0)
        val holder = ViewHolder(root, name, offer, logo)
        // This listener is set once per holder, so it holds no position; the handler reads
        // adapterPosition when tapped.
        offer.setOnClickListener(ClickDispatcher(4, holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mode = paymentModes[position]
        holder.nameText.text = mode.name
        // The mode's logo, from the API layer's bundled logos.
        SdkUiInitializer.apiLayer?.getImageForPaymentOption(ImageParam(null, false, Utils.getDefaultDrawable(mode.type)), ImageGenerationListener(holder.logo, 0))
        // GONE rather than INVISIBLE, so a mode without an offer leaves no empty gap.
        holder.offerTag.visibility = if (mode.offerValid) View.VISIBLE else View.GONE
        // A new listener replaces the old one on each bind, which keeps the captured position
        // current for recycled rows.
        holder.itemView.setOnClickListener(OptionClickListener(this, position, 2))
    }

    override fun getItemCount(): Int = paymentModes.size
}
