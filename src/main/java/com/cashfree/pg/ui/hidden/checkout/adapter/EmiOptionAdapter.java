/*
 * Feeds a RecyclerView that lists one bank's EMI plans, with a card-entry row that appears once a
 * plan is chosen. Each entry in details says whether it is a plan or the card row, and the view
 * type is that enum's ordinal. selectedPosition records the chosen plan. OptionClickListener
 * updates it and notifies the changed rows. The card row's pay button shows the chosen scheme's
 * total, and its click goes to CheckoutClickHandler with the form and the scheme.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EMIViewType;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiDetailInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPlan;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.IEmiInfo;
import com.cashfree.pg.ui.Layouts;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.w;

import java.util.ArrayList;
import java.util.List;

public final class EmiOptionAdapter extends RecyclerView.Adapter {
  public final String currency;
  public final CFTheme theme;
  public final ArrayList<EmiDetailInfo> details;
  public final EmiOption emiOption;
  /**
   * This field is not assigned here. OptionClickListener reads it on every plan click, so it must
   * be set before a plan can be chosen.
   */
  public w selectionState;

  /**
   * -1 means no plan is chosen. Otherwise it is an index into both details and
   * emiOption.getSchemes(), and the binding code assumes the plan rows line up with the schemes.
   */
  public int selectedPosition = -1;

  public EmiOptionAdapter(
      CFTheme cFTheme,
      EmiOption emiOption,
      ArrayList<EmiDetailInfo> arrayList,
      String currencyType) {
    theme = cFTheme;
    this.emiOption = emiOption;
    details = arrayList;
    currency = currencyType;
  }

  public final int getItemCount() {
    return details.size();
  }

  public final int getItemViewType(int position) {
    // Any view type other than EMICard is treated as a plan row.
    switch (details.get(position).getEmiViewType()) {
      case EMIPlan:
        return EMIViewType.EMIPlan.ordinal();
      case EMICard:
        return EMIViewType.EMICard.ordinal();
      default:
        return EMIViewType.EMIPlan.ordinal();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    // Only partial refreshes of the card row are handled here. An empty payload list or any other
    // holder goes to the default, which runs the full onBindViewHolder.
    if (payloads.isEmpty() || !(holder instanceof CardViewHolder)) {
      super.onBindViewHolder(holder, position, payloads);
      return;
    }

    CardViewHolder cardHolder = (CardViewHolder) holder;

    Object payLoadObj = payloads.get(0);
    // A Double payload carries the newly chosen plan's total, so only the pay button label is
    // updated instead of rebinding the whole form.
    if (payLoadObj instanceof Double) {
      com.cashfree.pg.ui.hidden.utils.PayButtonUtils.setPayButton(cardHolder.payButton, currency, (Double) payLoadObj, theme);
    }
  }

  /**
   * Any view type other than the plan ordinal inflates the card form.
   */
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == EMIViewType.EMIPlan.ordinal()) {
      View itemView =
          LayoutInflater.from(parent.getContext())
              .inflate(Layouts.cf_dialog_item_emi_option_info, parent, false);
      return new EmiOptionViewHolder(itemView, theme);
    } else {
      View itemView =
          LayoutInflater.from(parent.getContext())
              .inflate(Layouts.cf_item_payment_mode_card_emi, parent, false);
      return new CardViewHolder(itemView, theme);
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // getAdapterPosition reads the row's current place rather than the position passed in.
    EMIViewType emiViewType =
        details.get(holder.getAdapterPosition()).getEmiViewType();
    IEmiInfo emiInfo = details.get(holder.getAdapterPosition()).getEmiInfo();

    switch (emiViewType) {
      case EMIPlan:
        EmiPlan emiPlan = (EmiPlan) emiInfo;
        EmiOptionViewHolder emiOptionViewHolder = (EmiOptionViewHolder) holder;
        AppCompatRadioButton selectedRadioButton = emiOptionViewHolder.selectedRadio;

        Scheme scheme = emiPlan.getScheme();
        emiOptionViewHolder.emiPlanText.setText(scheme.getEmiAmount() + "");
        emiOptionViewHolder.emiMonthText.setText(scheme.getMonths() + "");
        emiOptionViewHolder.emiInterestText.setText(scheme.getInterest() + "");
        emiOptionViewHolder.emiCostText.setText(scheme.getTotalAmount() + "");
        // Only the row whose position equals selectedPosition is checked, and none are checked
        // while it is -1.
        selectedRadioButton.setChecked(holder.getAdapterPosition() == selectedPosition);
        // The listener captures the position at bind time. Type 0 selects plan-click handling in
        // OptionClickListener.
        selectedRadioButton.setOnClickListener(
            new OptionClickListener(this, emiOptionViewHolder.getAdapterPosition(), /* type= */ 0));

        break;
      case EMICard:
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        MaterialButton cardPayButton = cardViewHolder.payButton;
        View cardInfoBody = cardViewHolder.cardInfoBody;

        // The card form stays hidden until a plan is chosen. Once shown, this method never hides
        // it again.
        if (selectedPosition > -1) {
          if (cardInfoBody.getVisibility() != View.VISIBLE) {
            cardViewHolder.itemView.setActivated(true);
            cardInfoBody.setVisibility(View.VISIBLE);
          }

          // For example, choosing the third plan sets selectedPosition to 2. Scheme 2's total then
          // labels the button and goes to the click handler with processId 0.
          Scheme cardScheme = (Scheme) emiOption.getSchemes().get(selectedPosition);
          com.cashfree.pg.ui.hidden.utils.PayButtonUtils.setPayButton(cardPayButton, currency, cardScheme.getTotalAmount(), theme);
          cardPayButton.setOnClickListener(
              new CheckoutClickHandler(this, cardViewHolder, cardScheme, /* processId= */ 0));
        }
    }
  }
}
