/*
 * Holds the views of a login section row. bind fills the timer and phone number from the section
 * and stores the listener. Taps on the phone number or the settings icon are then routed through
 * onClick to the listener's showLoginSettings.
 */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.d0;

import com.payu.ui.ViewIds;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;
import com.payu.ui.model.models.AdapterViewSections;

public final class LoginSectionViewHolder extends d0 implements View.OnClickListener {

    private ImageView ivLoginSettings;
    private TextView tvLoggedInPhoneNumber;
    private TextView tvTimer;
    private OnNetBankingAdapterListener onNetBankingAdapterListener;

    /**
     * View lookups happen once here, and bind only updates the views, so bind can run repeatedly
     * on the same holder.
     */
    public LoginSectionViewHolder(View itemView) {
        super(itemView);
        tvLoggedInPhoneNumber = itemView.findViewById(ViewIds.tvGlobalVaultPhoneNumber);
        ivLoginSettings = itemView.findViewById(ViewIds.ivGvSettings);
        tvTimer = itemView.findViewById(ViewIds.tvTimer);
    }

    public final void bind(AdapterViewSections.LoginSection viewSection,
                    OnNetBankingAdapterListener onNetBankingAdapterListener) {
        tvTimer.setText(viewSection.getTimerString());
        this.onNetBankingAdapterListener = onNetBankingAdapterListener;
        tvLoggedInPhoneNumber.setText(viewSection.getPhoneNumber());
        // The settings icon shows only for a non-null, non-empty phone number. An empty string
        // hides it with GONE, so it takes no layout space.
        ivLoginSettings.setVisibility((viewSection.getPhoneNumber() != null &&
                viewSection.getPhoneNumber().length() != 0) ? View.VISIBLE : View.GONE);
        tvLoggedInPhoneNumber.setOnClickListener(this);
        ivLoginSettings.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id and no action. Otherwise any of the three ids opens login
        // settings, provided bind has supplied a non-null listener.
        Integer viewId = v != null ? v.getId() : null;

        if ((viewId != null && viewId == ViewIds.tvTimer) || (viewId != null && viewId == ViewIds.tvGlobalVaultPhoneNumber) || (viewId != null && viewId == ViewIds.ivGvSettings)) {
            if (onNetBankingAdapterListener != null)
                onNetBankingAdapterListener.showLoginSettings();
        }
    }
}
