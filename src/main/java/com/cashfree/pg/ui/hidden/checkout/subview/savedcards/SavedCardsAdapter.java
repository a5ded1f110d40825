package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter for saved cards.
 *
 * <p>Each item shows:
 * <ul>
 *   <li>Masked card number</li>
 *   <li>Bank name</li>
 *   <li>Card network icon (Visa / Mastercard / AMEX / etc.)</li>
 *   <li>CVV input with length filter (4 for AMEX, otherwise 3)</li>
 *   <li>Pay now button and a delete icon</li>
 * </ul>
 * Clicks are delegated to {@link SavedCardsSectionListener}.</p>
 */
public final class SavedCardsAdapter extends RecyclerView.Adapter {
    /**
     * This is the same list object the section holds; the constructor stores the reference without
     * copying it.
     */
    public final ArrayList<SavedCardsResponse.SavedCards> cards;
    public final SavedCardsSectionListener listener;
    public final CFTheme theme;

    public SavedCardsAdapter(ArrayList<SavedCardsResponse.SavedCards> cards, SavedCardsSectionListener listener, CFTheme theme) {
        this.cards = cards;
        this.listener = listener;
        this.theme = theme;
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SavedCardViewHolder savedCardViewHolder = (SavedCardViewHolder) viewHolder;
        SavedCardsResponse.SavedCards cards1 = cards.get(savedCardViewHolder.getAdapterPosition());
        savedCardViewHolder.bankName.setText(cards1.getInstrumentMeta().getCardBankName());
        savedCardViewHolder.maskedNumber.setText(cards1.getInstrumentDisplay());
        String cardNetwork = cards1.getInstrumentMeta().getCardNetwork();
        TextView cvvInput = savedCardViewHolder.cvvInput;
        AppCompatImageView logo = savedCardViewHolder.networkIcon;

        CardType cardTypeByName = CardUtil.getCardTypeByName(cardNetwork);
        int cvvLength;
        if (cardTypeByName == CardType.AMEX) {
            cvvLength = 4;
        } else {
            cvvLength = 3;
        }
        // setFilters replaces earlier filters, so a recycled input gets the limit for the card now
        // bound. Typing stops at the length the watcher requires, so a full field enables pay.
        cvvInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cvvLength)});
        // A recycled input may still hold the CVV typed for another card, so start empty.
        cvvInput.setText("");
        savedCardViewHolder.payButton.setEnabled(false);
        // A card type without a front image hides the logo; INVISIBLE keeps its space so rows stay
        // aligned, and the early return skips setImageResource.
        if (cardTypeByName.getFrontResource() == null) {
            logo.setVisibility(View.INVISIBLE);
            return;
        }
        logo.setImageResource(cardTypeByName.getFrontResource());
        logo.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cf_saved_card_item, parent, false);
        return new SavedCardViewHolder(this, view);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        SavedCardViewHolder savedCardViewHolder = (SavedCardViewHolder) holder;
        // Add TextWatcher only when the view is attached
        savedCardViewHolder.cvvInput.addTextChangedListener(savedCardViewHolder.cvvWatcher);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        SavedCardViewHolder savedCardViewHolder = (SavedCardViewHolder) holder;
        // Remove TextWatcher when the view is detached
        savedCardViewHolder.cvvInput.removeTextChangedListener(savedCardViewHolder.cvvWatcher);
        super.onViewDetachedFromWindow(holder);
    }

}
