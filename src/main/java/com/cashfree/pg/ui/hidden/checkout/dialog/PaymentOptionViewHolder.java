/*
 * Holds the views of one net banking option row and themes them once, when the holder is created.
 * The name takes the theme's primary text colour. The radio button is tinted with the theme colour
 * when checked and grey when unchecked.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.d0;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.ui.Ids;

public final class PaymentOptionViewHolder extends d0 implements PaymentOptionHolder {

  public final RelativeLayout itemLayout;
  public final CFNetworkImageView appImage;
  public final TextView appName;
  public final AppCompatRadioButton radioButton;

  public PaymentOptionViewHolder(View view, CFTheme theme) {
    super(view);
    this.itemLayout = (RelativeLayout) view.findViewById(Ids.nb_app);
    this.appImage = (CFNetworkImageView) view.findViewById(Ids.app_img);
    this.appName = (TextView) view.findViewById(Ids.app_name);
    this.radioButton = (AppCompatRadioButton) view.findViewById(Ids.rb_nb);
    // Index 0 pairs with the first state row and index 1 with the second.
    int[] iArr = new int[2];
    // Color.parseColor throws IllegalArgumentException if the theme string is not a valid colour.
    iArr[0] = Color.parseColor(theme.getNavigationBarBackgroundColor());
    iArr[1] = Color.GRAY;
    int parseColor = Color.parseColor(theme.getPrimaryTextColor());
    int[][] iArr2 = new int[2][];
    // A positive state value matches views that have the state, and its negation matches views
    // without it; ColorStateList uses the first row that matches.
    iArr2[0] = new int[]{16842912};
    iArr2[1] = new int[]{-16842912};
    ColorStateList colorStateList = new ColorStateList(iArr2, iArr);
    this.appName.setTextColor(parseColor);
    this.radioButton.setButtonTintList(colorStateList);

  }
}
