/*
 * Builds the saved-cards block: it inflates the layout, puts it first in the parent, and connects
 * a RecyclerView to an adapter over a list of the given cards. The adapter, its listener and this
 * section all share that one list. The section's adapterListener is what the click handlers reach
 * back to.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.ui.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Controller for the saved-cards section.
 * Inflates the saved-card layout at the top of the parent and
 * wires the RecyclerView with a {@link SavedCardsAdapter}.
 */
public final class SavedCardsSection {
    public final AppCompatTextView tokenizeText;
    public final ArrayList<SavedCardsResponse.SavedCards> cards;
    public RecyclerView recyclerView;
    public SavedCardsAdapter adapter;
    /** The section's root view, hidden once no saved cards remain. */
    public final View sectionView;
    public SavedCardsActionListener adapterListener;

    public SavedCardsSection(
            final ViewGroup parent,
            SavedCardsResponse.SavedCards[] cards,
            SavedCardsActionListener adapterListener,
            CFTheme cfTheme
    ) {
        // A growable copy, because Arrays.asList alone would be fixed-size.
        this.cards = new ArrayList<>(Arrays.asList(cards));
        this.adapterListener = adapterListener;

        View viewSaved = sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_saved_card_layout, parent, false);
        // Index 0 places the section above the parent's existing children.
        parent.addView(viewSaved, 0);
        this.recyclerView = viewSaved.findViewById(R.id.rv_saved_cards);
        this.tokenizeText = viewSaved.findViewById(R.id.tv_tokenize_cards);

        SavedCardsSectionListener savedCardsSectionListener = new SavedCardsSectionListener(this);
        // Passes the same list instance, so changes made to cards are seen by the adapter.
        this.adapter = new SavedCardsAdapter(this.cards, savedCardsSectionListener, cfTheme);
        this.recyclerView.setAdapter(this.adapter);

    }
}
