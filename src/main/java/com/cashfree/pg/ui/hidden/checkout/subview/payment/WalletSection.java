/*
 * Builds and themes the wallet payment block. It has a header and a body holding a phone field, a
 * save checkbox, a pay button and a three-column grid with one card per PaymentOption. It owns the
 * state that its three WalletClickListener instances share: the expanded flag, the save-method
 * flag and the card selection that selectOption resets. The body's visibility follows expanded:
 * the header listener toggles both, q() forces them open and n() reports the flag.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.R0;
import androidx.core.view.J;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.Layouts;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.List;

public final class WalletSection extends com.google.android.gms.common.wrappers.a {

    /**
     * Starts true and is copied into each wallet payment request.
     */
    public boolean saveMethod;
    public final List options;
    public final RelativeLayout header;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final com.payu.india.Payu.b arrowWallet;
    public final LinearLayoutCompat walletBody;
    /**
     * Flipped by the header listener and set true by q(); n() returns it.
     */
    public boolean expanded;
    public final CFTheme theme;
    /**
     * The three listeners share this section: mode 0 pays, mode 1 handles the header and mode 2
     * handles card taps.
     */
    public final WalletClickListener payListener;
    public final WalletClickListener headerListener;
    public final WalletClickListener appListener;
    public final CashfreeNativeCheckoutActivity activity;
    public final MaterialCheckBox saveCheckBox;
    public final MaterialButton payButton;
    public final GridLayout appsGrid;

    public WalletSection(ViewGroup container, List apps, OrderDetails order, Customer customer, CFTheme cfTheme, CashfreeNativeCheckoutActivity activity){
        saveMethod = true;
        expanded = false;
        payListener = new WalletClickListener(this, 0);
        headerListener = new WalletClickListener(this, 1);
        appListener = new WalletClickListener(this, 2);
        // Inflating with a container attaches the layout and returns the container, so the lookups
        // below search it.
        View walletView = LayoutInflater.from(container.getContext()).inflate(Layouts.cf_item_payment_mode_wallet, container);
        theme = cfTheme;
        options = apps;
        this.activity = activity;
        LinearLayoutCompat icView = walletView.findViewById(ViewIds.view_wallet_ic);
        ImageView ic = walletView.findViewById(ViewIds.iv_wallet_ic);
        header = walletView.findViewById(ViewIds.rl_wallet_payment_mode);
        walletBody = walletView.findViewById(ViewIds.ll_wallet_body);
        appsGrid = walletView.findViewById(ViewIds.gl_cf_wallet_apps);
        phoneInput = walletView.findViewById(ViewIds.tie_wallet_phone);
        phoneLayout = walletView.findViewById(ViewIds.til_wallet_phone);
        TextView text = walletView.findViewById(ViewIds.tv_wallet);
        arrowWallet = new com.payu.india.Payu.b(walletView.findViewById(ViewIds.iv_wallet_arrow), cfTheme);
        payButton = walletView.findViewById(ViewIds.btn_wallet);
        saveCheckBox = walletView.findViewById(ViewIds.cb_wallet_save);
        if (!androidx.media3.common.audio.c.q(customer.getPhone())) {
            phoneInput.setText(customer.getPhone());
        }
        com.cashfree.pg.ui.hidden.utils.PayButtonUtils.setPayButton(payButton, order, cfTheme);
        // ColorStateList uses the first state that matches, so enabled views take the
        // navigation-bar color and disabled ones gray.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        };
        int[] colors = new int[]{
                Color.parseColor(cfTheme.getNavigationBarBackgroundColor()),
                Color.GRAY
        };
        int color = Color.parseColor(cfTheme.getPrimaryTextColor());
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(cfTheme.getNavigationBarBackgroundColor()));
        J.i(icView, colorStateList);
        ic.setImageTintList(ColorStateList.valueOf(Color.parseColor(cfTheme.getNavigationBarBackgroundColor())));
        text.setTextColor(color);
        phoneLayout.setBoxStrokeColor(colors[0]);
        phoneLayout.setHintTextColor(new ColorStateList(states, colors));
        saveCheckBox.setButtonTintList(new ColorStateList(states, colors));
        appsGrid.setColumnCount(3);
        // Emptying the grid first leaves only the cards added below, which selectOption walks by
        // child index.
        appsGrid.removeAllViews();
        // Stays disabled until a card pick with a ten-character phone enables it.
        payButton.setEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(walletView.getContext());
        // one card per wallet option
        Iterator options = apps.iterator();
        while (options.hasNext()){
            PaymentOption paymentOption = (PaymentOption) options.next();
            // Inflated without a parent, so the item gets no layout params from the grid; they are
            // set by hand below.
            View appView = inflater.inflate(Layouts.cf_item_wallet_option, null);
            MaterialCardView cardView = appView.findViewById(ViewIds.cv_app);
            // The tag is the PaymentOption object itself. selectOption compares it by identity,
            // and the pay path casts it back.
            cardView.setTag(paymentOption);
            cardView.setOnClickListener(appListener);
            ((CFNetworkImageView) appView.findViewById(ViewIds.iv_cf_wallet_app)).loadUrl(com.cashfree.pg.ui.hidden.utils.ImageUrlUtil.getUrlFromKey(paymentOption.getNick()), R.drawable.cf_ic_wallet);
            ((TextView) appView.findViewById(ViewIds.tv_name)).setText(paymentOption.getDisplay());
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both sides, and the top margin is 8
            // raw pixels because it is not converted from dp.
            androidx.gridlayout.widget.j param = new androidx.gridlayout.widget.j();
            param.height = -2;
            param.width = -2;
            param.topMargin = 8;
            param.a();
            param.b_2 = GridLayout.l(Integer.MIN_VALUE, 1, GridLayout.A, 1.0f);
            appView.setLayoutParams(param);
            appsGrid.addView(appView);
        }
        // Listeners go on after the grid is built, and the checkbox listener is attached before
        // setChecked(true) so a state change from the initial check reaches it.
        header.setOnClickListener(headerListener);
        payButton.setOnClickListener(payListener);
        phoneInput.addTextChangedListener(new R0(this, 4));
        saveCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
        saveCheckBox.setChecked(true);
    }

    @Override
    public final boolean n() {
        return expanded;
    }

    @Override
    public final void q() {
        walletBody.setVisibility(View.VISIBLE);
        expanded = true;
        arrowWallet.y();
        activity.onPaymentModeExpanded(PaymentMode.WALLET);
    }

    // clears the stroke of every wallet card except the selected one
    public final void selectOption(PaymentOption paymentOption) {
        ViewGroup container = appsGrid;
        int childCount = container.getChildCount();
        for (int child = 0; child < childCount; ++child) {
            View c = container.getChildAt(child);
            // Compares by reference against the PaymentOption set as the inner card's tag. Only
            // FrameLayout children are touched, and a null option clears every card.
            if (c instanceof FrameLayout && c.findViewById(ViewIds.cv_app).getTag() != paymentOption) {
                MaterialCardView appCard = (MaterialCardView) c.findViewById(ViewIds.cv_app);
                appCard.setStrokeColor(appCard.getContext().getColor(android.R.color.transparent));
            }
        }
        // A null option means nothing is chosen, so payment is blocked. A non-null option leaves
        // the button's state to the card listener, which checks the phone.
        if (paymentOption == null) {
            payButton.setEnabled(false);
        }
    }
}
