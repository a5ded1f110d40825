/*
 * Builds the net banking block of the native checkout and keeps its selection and expanded state.
 * The constructor inflates the layout into the parent, tints it from the theme, fills a three by
 * two grid with cards for at most the first six options, and wires the header, show-more text, pay
 * button and save checkbox to listeners that call back into this object. A click goes from a card
 * through NetBankingOptionClickListener, which highlights it and arms the pay button, to
 * NetBankingClickListener mode 0, which pays. n() reports and q() forces the expanded state, and
 * updateSelection resets card highlights.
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
import androidx.core.view.S;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.Layouts;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.utils.BankIconUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class NetBankingSection extends com.google.android.gms.common.wrappers.a {

    public final CFTheme theme;
    /**
     * The full list in received order; the grid shows its first six and the show-more dialog sorts
     * a copy of all of it.
     */
    public final List options;
    public final CashfreeNativeCheckoutActivity activity;
    public final OrderDetails orderDetails;
    public final MaterialCheckBox saveCheckBox;
    public final LinearLayoutCompat body;
    public final RelativeLayout header;
    public final MaterialButton payButton;
    public final TextView showMoreView;
    /**
     * Copied into each payment; starts true to match the checkbox being checked at the end of the
     * constructor.
     */
    public boolean saveMethod = true;
    public final NetBankingClickListener payListener = new NetBankingClickListener(this, 0);
    /**
     * Flipped by the header toggle and set by q(); n() reports it.
     */
    public boolean expanded = false;
    /**
     * Grid cards in option order that updateSelection walks; options reachable only through show
     * more have no entry here.
     */
    public final ArrayList optionViews = new ArrayList();
    public final NetBankingClickListener showMoreListener = new NetBankingClickListener(this, 1);
    public final NetBankingClickListener toggleListener = new NetBankingClickListener(this, 2);
    /**
     * Built from the arrow image and the theme; v() runs on collapse and y() on expand.
     */
    public final com.payu.india.Payu.b arrow;

    public NetBankingSection(ViewGroup parent, CFTheme theme, OrderDetails orderDetails, CashfreeNativeCheckoutActivity activity, List options) {
        // With a parent given, inflate attaches the layout to it and returns the parent, so the
        // lookups below search the whole parent hierarchy.
        View root = LayoutInflater.from(parent.getContext()).inflate(Layouts.cf_item_payment_mode_nb, parent);
        this.theme = theme;
        this.options = options;
        this.activity = activity;
        this.orderDetails = orderDetails;
        TextView textView = (TextView) root.findViewById(ViewIds.tv_nb);
        LinearLayoutCompat iconBackground = (LinearLayoutCompat) root.findViewById(ViewIds.view_nb_ic);
        AppCompatImageView imageView = (AppCompatImageView) root.findViewById(ViewIds.iv_nb_ic);
        this.header = (RelativeLayout) root.findViewById(ViewIds.rl_nb_payment_mode);
        this.body = (LinearLayoutCompat) root.findViewById(ViewIds.ll_nb_body);
        GridLayout optionGrid = (GridLayout) root.findViewById(ViewIds.gl_cf_nb_apps);
        this.arrow = new com.payu.india.Payu.b((AppCompatImageView) root.findViewById(ViewIds.iv_nb_arrow), theme);
        this.showMoreView = (TextView) root.findViewById(ViewIds.tv_show_more_nb);
        this.payButton = (MaterialButton) root.findViewById(ViewIds.btn_nb);
        this.saveCheckBox = (MaterialCheckBox) root.findViewById(ViewIds.cb_nb_save);
        com.cashfree.pg.ui.hidden.utils.PayButtonUtils.setPayButton(this.payButton, orderDetails, theme);
        // Index 0 becomes the theme accent and pairs with state_enabled; index 1 stays gray for
        // the disabled state of the checkbox tint.
        int[] tintColors = new int[]{Color.GRAY, Color.GRAY};
        tintColors[0] = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int parseColor = Color.parseColor(theme.getPrimaryTextColor());
        int[][] enabledStates = {new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        ColorStateList accentTint = ColorStateList.valueOf(tintColors[0]);
        WeakHashMap weakHashMap = S.a;
        J.i(iconBackground, accentTint);
        imageView.setImageTintList(ColorStateList.valueOf(tintColors[0]));
        this.showMoreView.setTextColor(tintColors[0]);
        textView.setTextColor(parseColor);
        this.saveCheckBox.setButtonTintList(new ColorStateList(enabledStates, tintColors));
        // Three columns by two rows give six cells, matching the six-option cap below.
        optionGrid.setColumnCount(3);
        optionGrid.setRowCount(2);
        // Pay starts disabled and is enabled only by a card click, which also puts the tag mode 0
        // needs on the button.
        this.payButton.setEnabled(false);
        this.optionViews.clear();
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        // Only the first six banks are shown inline; the rest are reachable through "show more"
        Iterator it = options.subList(0, Math.min(options.size(), 6)).iterator();
        while (it.hasNext()) {
            PaymentOption paymentOption = (PaymentOption) it.next();
            View optionView = inflater.inflate(Layouts.cf_item_nb_option, null);
            MaterialCardView materialCardView = (MaterialCardView) optionView.findViewById(ViewIds.cv_app);
            // The same URL goes into the tag, and from there into the payment data, and is loaded
            // into the card's icon.
            String urlFromKey = BankIconUtils.getUrlFromKey(paymentOption.getNick(), "128/");
            TextView nameView = (TextView) optionView.findViewById(ViewIds.tv_name);
            CFNetworkImageView iconView = (CFNetworkImageView) optionView.findViewById(ViewIds.iv_cf_nb_app);
            String sanitizedName = paymentOption.getSanitizedName();
            // The card, its listener and later the pay button share this tag; updateSelection
            // matches cards by its code.
            NetBankingOptionTag netBankingOptionTag = new NetBankingOptionTag(paymentOption.getCode(), urlFromKey, sanitizedName);
            materialCardView.setTag(netBankingOptionTag);
            materialCardView.setOnClickListener(new NetBankingOptionClickListener(this, netBankingOptionTag, materialCardView, paymentOption));
            nameView.setText(sanitizedName);
            this.optionViews.add(materialCardView);
            // -2 is WRAP_CONTENT for both sides, and the top margin of 8 is in pixels.
            androidx.gridlayout.widget.j layoutParams = new androidx.gridlayout.widget.j();
            ((ViewGroup.MarginLayoutParams) layoutParams).height = -2;
            ((ViewGroup.MarginLayoutParams) layoutParams).width = -2;
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 8;
            layoutParams.a();
            layoutParams.b_2 = GridLayout.l(Integer.MIN_VALUE, 1, GridLayout.A, 1.0f);
            optionView.setLayoutParams(layoutParams);
            optionGrid.addView(optionView);
            // The bank placeholder drawable is passed along with the URL.
            iconView.loadUrl(urlFromKey, R.drawable.cf_ic_bank_placeholder);
        }
        // For example 8 options give six cards and a visible show-more link whose dialog lists all
        // 8; exactly 6 options hide the link.
        if (options.size() > 6) {
            this.showMoreView.setVisibility(View.VISIBLE);
        } else {
            this.showMoreView.setVisibility(View.GONE);
        }
        this.header.setOnClickListener(this.toggleListener);
        this.showMoreView.setOnClickListener(this.showMoreListener);
        this.payButton.setOnClickListener(this.payListener);
        MaterialCheckBox materialCheckBox = this.saveCheckBox;
        // The listener is attached before setChecked(true) so the box and saveMethod start in step
        // through mode 0.
        materialCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        materialCheckBox.setChecked(true);
    }

    @Override
    public final boolean n() {
        return this.expanded;
    }

    @Override
    public final void q() {
        this.body.setVisibility(View.VISIBLE);
        this.expanded = true;
        this.arrow.y();
        this.activity.onPaymentModeExpanded(PaymentMode.NET_BANKING);
    }

    /**
     * Clears the stroke of each card whose tag code differs from code and leaves the matching card
     * as it was. For example, code 3 with cards coded 1, 3 and 7 clears cards 1 and 7. Only -1
     * also disables pay; any other code leaves the button state to the caller.
     */
    public final void updateSelection(int code) {
        Iterator it = this.optionViews.iterator();
        while (it.hasNext()) {
            MaterialCardView materialCardView = (MaterialCardView) it.next();
            if (code != ((NetBankingOptionTag) materialCardView.getTag()).code) {
                materialCardView.setStrokeColor(materialCardView.getContext().getColor(android.R.color.transparent));
            }
        }
        if (code == -1) {
            this.payButton.setEnabled(false);
        }
    }
}
