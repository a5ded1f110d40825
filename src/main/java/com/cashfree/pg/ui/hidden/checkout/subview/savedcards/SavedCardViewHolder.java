/*
 * Finds the row's views, attaches the pay and delete click listeners, and colours the CVV box, pay
 * button and delete icon from the adapter's theme. This happens once per holder rather than on
 * each bind. Per-card values such as text, icon, CVV length limit and the disabled pay button are
 * set later, when the adapter binds the row. The CVV watcher is created with the holder but is
 * attached only while the row is on screen.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewHolder for a single saved card row in the saved-cards list.
 *
 * <p>Holds the card network icon, bank name, masked number, a CVV
 * input, a pay button and a delete icon. Click listeners and theme
 * colours are applied at construction; card data is bound in
 * {@link SavedCardsAdapter#onBindViewHolder} and the pay button is
 * enabled by {@link CvvTextWatcher#onTextChanged}.</p>
 */
public final class SavedCardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shared with the click listener and the CVV watcher, which read the card list through it.
     */
    public final SavedCardsAdapter adapter;

    public final AppCompatImageView networkIcon;
    public final AppCompatTextView bankName;
    public final AppCompatTextView maskedNumber;
    public final TextInputEditText cvvInput;
    public final MaterialButton payButton;

    public final CvvTextWatcher cvvWatcher = new CvvTextWatcher(this);

    public SavedCardViewHolder(SavedCardsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        AppCompatImageView deleteIcon = view.findViewById(R.id.iv_delete_card);
        this.bankName = view.findViewById(R.id.tv_bank_name);
        this.networkIcon = view.findViewById(R.id.iv_card_network);
        this.maskedNumber = view.findViewById(R.id.tv_mask_card_number);
        TextInputLayout savedCardCvv = view.findViewById(R.id.til_saved_card_cvv);
        this.cvvInput = view.findViewById(R.id.tie_saved_card_cvv);
        this.payButton = view.findViewById(R.id.btn_pay_now);
        // Mode 0 pays and mode 1 deletes, matching the switch in SavedCardClickListener.
        this.payButton.setOnClickListener(new SavedCardClickListener(this, 0));
        deleteIcon.setOnClickListener(new SavedCardClickListener(this, 1));

        CFTheme cfTheme = adapter.theme;
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // the theme must hold valid colour strings.
        int navigationBarColor = Color.parseColor(cfTheme.getNavigationBarBackgroundColor());
        int[] hintColors = new int[]{navigationBarColor, Color.GRAY};

        int buttonColor = Color.parseColor(cfTheme.getButtonBackgroundColor());
        int buttonTextColor = Color.parseColor(cfTheme.getButtonTextColor());

        // Android uses the first state set that matches, so an enabled view takes index 0 and a
        // disabled one index 1. The colour arrays follow that order: for example, a disabled pay
        // button shows gray with white text.
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        int[] buttonColors = new int[]{buttonColor, Color.GRAY};
        int[] buttonTextColors = new int[]{buttonTextColor, Color.WHITE};

        ColorStateList hintColorList = new ColorStateList(states, hintColors);
        savedCardCvv.setBoxStrokeColor(navigationBarColor);
        savedCardCvv.setHintTextColor(hintColorList);
        ColorStateList buttonTintList = new ColorStateList(states, buttonColors);
        ColorStateList buttonTextColorList = new ColorStateList(states, buttonTextColors);
        this.payButton.setBackgroundTintList(buttonTintList);
        this.payButton.setTextColor(buttonTextColorList);


        // mutate gives this row's drawable its own state, so the tint is not shared with other
        // drawables loaded from the same resource.
        deleteIcon.getDrawable().mutate().setTint(buttonColor);
    }
}
