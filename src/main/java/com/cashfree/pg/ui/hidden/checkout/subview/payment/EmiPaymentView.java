/*
 * Builds the EMI row of the checkout. It inflates the EMI layout into the container, keeps the
 * order details and EMI plan list it is given, and tints the arrow, icon and title from the theme.
 * Taps on the row go to a DispatchingOnClickListener with index 3. It has no expandable body of
 * its own: n() always returns false and q() does nothing.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.J;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.Layouts;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.DispatchingOnClickListener;

import java.util.List;

public final class EmiPaymentView extends com.google.android.gms.common.wrappers.a {

    public final OrderDetails orderDetails;
    /**
     * Raw list kept exactly as passed to the constructor; nothing in this class reads it.
     */
    public final List emiPlans;

    public final CashfreeNativeCheckoutActivity activity;

    public EmiPaymentView(ViewGroup container, CFTheme theme, OrderDetails orderDetails, CashfreeNativeCheckoutActivity activity, List emiPlans) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        View root = inflater.inflate(Layouts.cf_item_payment_mode_emi, container);

        this.activity = activity;

        this.orderDetails = orderDetails;
        this.emiPlans = emiPlans;

        TextView tvTitle = root.findViewById(ViewIds.tv_emi);
        LinearLayoutCompat icContainer = root.findViewById(ViewIds.view_emi_ic);
        AppCompatImageView imgIc = root.findViewById(ViewIds.iv_emi_ic);

        AppCompatImageView ivArrow = root.findViewById(ViewIds.iv_emi_arrow);

        // The arrow takes the primary text color when enabled and white when disabled, paired with
        // the two state rows by position.
        ColorStateList colorStateList2 = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled}, // enabled
                        new int[]{-android.R.attr.state_enabled}, // disabled
                },
                new int[]{
                        Color.parseColor(theme.getPrimaryTextColor()),
                        Color.WHITE,
                }
        );
        ivArrow.setImageTintList(colorStateList2);

        RelativeLayout payBox = root.findViewById(ViewIds.rl_emi_payment_mode);

        int primaryText = Color.parseColor(theme.getPrimaryTextColor());
        int background = Color.parseColor(theme.getNavigationBarBackgroundColor());


        J.i(icContainer,
                ColorStateList.valueOf(background)
        );

        imgIc.setImageTintList(ColorStateList.valueOf(background));
        tvTitle.setTextColor(primaryText);

        // Index 3 picks the branch of DispatchingOnClickListener that handles this view's taps.
        payBox.setOnClickListener(new DispatchingOnClickListener(this, 3));
    }

    @Override
    public final boolean n() {
        return false;
    }

    @Override
    public final void q() {

    }

}
