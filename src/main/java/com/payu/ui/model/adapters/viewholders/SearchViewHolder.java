package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The search row of the bank list: the search field and its clear icon, shown while the field
 * has focus.
 */
public class SearchViewHolder extends RecyclerView.ViewHolder {
    public final EditText searchInput;
    public final View clearIcon;

    public SearchViewHolder(View itemView, EditText searchInput, View clearIcon) {
        super(itemView);
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
    }

    /** The clear icon empties the search and tells the list to show every bank again. */
    public static void handleViewHolderClick(SearchViewHolder holder, kotlin.jvm.functions.Function0<?> onCleared, View view) {
        // The field is emptied before onCleared runs, so anything it triggers reads an empty
        // query.
        holder.searchInput.setText("");
        onCleared.invoke();
    }

    /** A tap anywhere on the row puts the cursor in the search field. */
    public static void b(SearchViewHolder holder, View view) {
        holder.searchInput.requestFocus();
    }

    /** The clear icon shows only while the search field has focus. */
    public static void a(SearchViewHolder holder, View view, boolean hasFocus) {
        // GONE rather than INVISIBLE, so the hidden icon takes no room in the row.
        holder.clearIcon.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }
}
