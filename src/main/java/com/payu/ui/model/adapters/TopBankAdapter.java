package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentOption;

import java.util.List;

/**
 * The top banks of the net-banking screen as tiles; a tapped tile is the selected bank and is
 * handed to the listener.
 */
public class TopBankAdapter extends RecyclerView.Adapter<TopBankAdapter.ViewHolder> {

    public interface OnBankSelectedListener {
        void onBankSelected(PaymentOption bank);
    }

    public final List<PaymentOption> banks;
    public final OnBankSelectedListener listener;
    /**
     * NO_POSITION (-1) means no tile shows as selected.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public TopBankAdapter(List<PaymentOption> banks, OnBankSelectedListener listener) {
        this.banks = banks;
        this.listener = listener;
    }

    /** Marks the bank at position as chosen and tells the listener. */
    public void select(int position) {
        // Out-of-range values, including -1 from an unbound holder, leave both the selection and
        // the listener untouched.
        if (position < 0 || position >= banks.size()) {
            return;
        }
        selectedPosition = position;
        // A full rebind is needed so the previously selected tile is cleared as well as the new
        // one marked.
        notifyDataSetChanged();
        // The selection is stored before this call, so the listener reads the new
        // selectedPosition.
        listener.onBankSelected(banks.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(banks.get(position).getBankName());
        // Set on every bind because recycled tiles keep their old selected state.
        holder.name.setSelected(position == selectedPosition);
        // c() reads this tag; it holds the bind-time position until the tile is rebound.
        holder.name.setTag(position);
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(TextView itemView) {
            super(itemView);
            this.name = itemView;
        }

        /** A tap on the tile selects its bank. */
        public static void handleViewHolderClick(ViewHolder holder, TopBankAdapter adapter, View view) {
            adapter.select(holder.getAdapterPosition());
        }

        /** A tap on the tile's container counts as a tap on the tile's view. */
        public static void handleContainerClick(ViewHolder holder, View tileView, View view) {
            // This runs whatever click listener tileView has.
            tileView.performClick();
        }

        /** A tap on a tile view, whose tag is its position, selects that bank. */
        public static void c(TopBankAdapter adapter, View view) {
            // A tile whose tag is not an Integer is ignored.
            if (view.getTag() instanceof Integer) {
                adapter.select((Integer) view.getTag());
            }
        }
    }
}
