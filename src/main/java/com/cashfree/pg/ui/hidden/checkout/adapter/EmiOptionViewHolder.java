/*
 * Holds the views of one EMI plan row: four text fields for instalment amount, months, interest
 * and total cost, and a radio button for choosing the plan. The radio's tint is the theme colour
 * when checked and grey otherwise.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.Ids;

public final class EmiOptionViewHolder extends RecyclerView.ViewHolder {
  public final AppCompatTextView emiPlanText;
  public final AppCompatTextView emiMonthText;
  public final AppCompatTextView emiInterestText;
  public final AppCompatTextView emiCostText;
  public final AppCompatRadioButton selectedRadio;

  public EmiOptionViewHolder(View view, CFTheme theme) {
    super(view);
    emiPlanText = view.findViewById(Ids.emi_plan_tv);
    emiMonthText = view.findViewById(Ids.emi_month_tv);
    emiInterestText = view.findViewById(Ids.emi_interest_tv);
    emiCostText = view.findViewById(Ids.emi_cost_tv);
    selectedRadio = view.findViewById(Ids.emi_selected_rb);
    // Color.parseColor throws IllegalArgumentException for a theme colour string it cannot parse,
    // so this holder cannot be built with such a theme.
    selectedRadio.setButtonTintList(
        new ColorStateList(
            new int[][] {
              new int[] {android.R.attr.state_checked},
              new int[] {-android.R.attr.state_checked}
            },
            new int[] {
              Color.parseColor(theme.getNavigationBarBackgroundColor()),
              Color.GRAY
            }));
  }
}
