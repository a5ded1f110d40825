package com.payu.ui.model.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d0
import com.payu.base.models.PaymentMode

/** The row of tiles of the payer's TPV accounts' payment modes, one named tile each. */
class HorizontalTilesAdapter(private val tiles: List<PaymentMode>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : d0(TextView(parent.context)) {}

    /**
     * A tile shows only the mode's name. The list is fixed at construction, so the row never
     * changes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = tiles[position].name
    }

    override fun getItemCount(): Int = tiles.size
}
