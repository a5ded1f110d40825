package com.payu.ui.model.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentMode

/**
 * The horizontal tiles of the L1 screen (the unlock tile first, then the recommended modes); a tap
 * hands the tile's view, mode and position to the click listener.
 */
class RecommendedOptionAdapter(
    private val tiles: ArrayList<PaymentMode>
) : RecyclerView.Adapter<RecommendedOptionAdapter.TileHolder>() {

    class TileHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Null until setOnItemClickListener is called; taps before that are dropped.
     */
    private var onItemClick: ((View, PaymentMode, Int) -> Any?)? = null

    fun setOnItemClickListener(listener: (Any?, Any?, Any?) -> Any?) {
        // Adapts the untyped listener to the typed one; its return value is ignored.
        onItemClick = { view, mode, position -> listener(view, mode, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder = TileHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        val mode = tiles[position]
        // The sub text goes on a second line only when it is non-empty. Name "A" with sub text "B"
        // shows "A\nB"; with no sub text it shows "A".
        holder.textView.text = if (mode.l1OptionSubText.isNullOrEmpty()) mode.name else "${mode.name}\n${mode.l1OptionSubText}"
        // position is captured at bind time.
        holder.textView.setOnClickListener { onItemClick?.invoke(it, mode, position) }
    }

    override fun getItemCount(): Int = tiles.size
}
