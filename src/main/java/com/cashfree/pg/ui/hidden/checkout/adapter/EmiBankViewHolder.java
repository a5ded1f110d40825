/*
 * Holds the views of one bank row in the EMI bank list: the bank image and name, an arrow, and a
 * collapsible detail section with its own nested RecyclerView. The constructor looks up the views
 * and prepares the divider drawable and the layoutManager object. setExpanded switches the row
 * between collapsed and expanded.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.ui.Drawables;
import com.cashfree.pg.ui.Ids;

public final class EmiBankViewHolder extends RecyclerView.ViewHolder {

  public final Drawable divider;
  public final AppCompatImageView arrowIcon;
  public final RelativeLayout bankInfoLayout;
  public final CFNetworkImageView bankImage;
  public final TextView bankNameText;
  public final LinearLayoutCompat emiDetailLayout;
  public final RecyclerView detailRecycler;

  public final androidx.recyclerview.widget.i layoutManager;
  public final CFTheme theme;

  public EmiBankViewHolder(View itemView, CFTheme cFTheme) {
    super(itemView);

    theme = cFTheme;
    bankInfoLayout = itemView.findViewById(Ids.rl_emi_bank_info);
    emiDetailLayout = itemView.findViewById(Ids.ll_emi_detail);
    bankImage = itemView.findViewById(Ids.emi_bank_img);
    bankNameText = itemView.findViewById(Ids.tv_emi_bank_name);
    arrowIcon = itemView.findViewById(Ids.iv_emi_detail_arrow);
    detailRecycler = itemView.findViewById(Ids.emi_detail_rv);
    // The theme-aware getDrawable overload resolves theme attributes inside the drawable and needs
    // API 21 or later.
    divider =
        itemView.getContext().getResources().getDrawable(Drawables.cf_emi_item_divider, itemView.getContext().getTheme());
    layoutManager = new androidx.recyclerview.widget.i(itemView.getContext());
  }

  public final void setExpanded(boolean isExpanded) {
    // The row's activated state mirrors expansion. The detail section uses GONE so a collapsed row
    // takes no layout space.
    itemView.setActivated(isExpanded);
    int updatedVisibility = isExpanded ? View.VISIBLE : View.GONE;
    emiDetailLayout.setVisibility(updatedVisibility);

    // The arrow animates over 200 ms to an absolute rotation, 180 degrees when open and 0 when
    // closed. Repeating a call with the same flag leaves it where it is.
    if (isExpanded) {
      arrowIcon.animate().setDuration(200).rotation(180);
    } else {
      arrowIcon.animate().setDuration(200).rotation(0);
    }
  }
}
