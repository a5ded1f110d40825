/*
 * Binds each EMI bank row from its EmiPaymentOption: the name, the icon and a tap listener. For an
 * expanded bank only, it also binds a nested plan list that is built fresh on every bind. The plan
 * rows come from the bank's schemes in order, followed by the card-form entry once the option
 * reports it added. Each time, a new EmiOptionAdapter and a selection object are wired together;
 * the selection object holds that row list, the host and the option.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EMIViewType;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiDetailInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPlan;
import com.cashfree.pg.ui.Layouts;
import com.cashfree.pg.ui.hidden.checkout.dialog.EmiBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentSubview;
import com.cashfree.pg.ui.hidden.utils.BankIconUtils;
import com.google.firebase.messaging.w;

import java.util.ArrayList;

/**
 * The banks of the EMI sheet, one row each (the sheet's emiOptions); a tap on a row expands it
 * (OptionClickListener type 1) and shows the bank's plans, to which the card form is appended once
 * a plan is chosen.
 */
public final class EmiBankAdapter extends RecyclerView.Adapter {
    public final EmiBottomSheetDialog emiDialog;
    public final CFTheme theme;
    /**
     * Order currency, handed to each bank's plan adapter.
     */
    public final String currency;
    /** The checkout the card payment of a chosen plan is started from. */
    public final PaymentSubview host;

    public EmiBankAdapter(EmiBottomSheetDialog emiDialog, CFTheme theme, String currency, PaymentSubview host) {
        this.emiDialog = emiDialog;
        this.theme = theme;
        this.currency = currency;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        // The count is read from the dialog's list on every call, so the rows track that list's
        // current size.
        return emiDialog.emiOptions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(Layouts.cf_dialog_item_emi_bank, parent, false);
        return new EmiBankViewHolder(itemView, theme);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmiBankViewHolder holder = (EmiBankViewHolder) viewHolder;
        EmiPaymentOption paymentOption = (EmiPaymentOption) emiDialog.emiOptions.get(position);
        EmiOption emiOption = paymentOption.getEmiOption();
        holder.bankNameText.setText(emiOption.getName());
        holder.bankImage.loadUrl(BankIconUtils.getUrlFromKey(emiOption.getNick(), "128/"), R.drawable.cf_ic_bank_placeholder);
        // The listener is rebuilt on each bind with the current position, so a recycled holder
        // never acts for the bank it showed before.
        holder.bankInfoLayout.setOnClickListener(new OptionClickListener(this, position, 1));
        holder.setExpanded(paymentOption.isEmiPlanViewExpanded());
        // Collapsed banks stop here and build no plan rows.
        if (!paymentOption.isEmiPlanViewExpanded()) {
            return;
        }
        // One plan row per scheme, in the schemes' order, which the plan radios index.
        ArrayList<EmiDetailInfo> details = new ArrayList<>();
        for (Object scheme : emiOption.getSchemes()) {
            details.add(new EmiDetailInfo(EMIViewType.EMIPlan, new EmiPlan((Scheme) scheme)));
        }
        // The card entry goes after every plan: a bank with three schemes and the card form added
        // shows four rows, with the form at index 3.
        if (paymentOption.isEmiCardDetailViewAdded()) {
            details.add(paymentOption.getEmiDetailInfoForCard());
        }
        EmiOptionAdapter planAdapter = new EmiOptionAdapter(theme, emiOption, details, currency);
        // The selection object receives the same row list and adapter that the plan list displays,
        // along with the host and this bank's option.
        w selection = new w();
        selection.a_3 = host;
        selection.b_2 = paymentOption;
        selection.c_2 = details;
        selection.d_2 = planAdapter;
        planAdapter.selectionState = selection;
        holder.layoutManager.a = holder.divider;
        RecyclerView plans = holder.detailRecycler;
        // The layout manager and decoration are set only the first time this RecyclerView is
        // bound; a recycled holder keeps them, so the decoration is not added twice.
        if (plans.getLayoutManager() == null) {
            plans.setLayoutManager(new LinearLayoutManager(plans.getContext()));
            plans.addItemDecoration(holder.layoutManager);
        }
        plans.setAdapter(planAdapter);
    }
}
