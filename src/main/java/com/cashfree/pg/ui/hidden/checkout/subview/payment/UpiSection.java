/*
 * Builds and themes the UPI payment block inside the checkout and keeps its state: the save-method
 * flag, the expanded flag and the card list that selectOption scans. The constructor inflates the
 * layout and colors views from CFTheme. It wires listeners that each receive this section, then
 * orders the installed UPI apps by a priority list before passing them to an AnalyticsTask on the
 * UI thread. The UPI body starts hidden: q() opens it and reports UPI_INTENT to the activity, n()
 * reports the flag, and the collect body toggles separately through a mode-1 UpiClickListener.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.R0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.J;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.cf_analytics.AnalyticsTask;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.Drawables;
import com.cashfree.pg.ui.Layouts;
import com.cashfree.pg.ui.StringArrays;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.DispatchingOnFocusChangeListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class UpiSection extends com.google.android.gms.common.wrappers.a {

    public final OrderDetails orderDetails;
    public final CashfreeNativeCheckoutActivity activity;
    /**
     * Holds MaterialCardViews whose tags must be non-null Strings, since selectOption casts each
     * tag and calls equals on it.
     */
    public final ArrayList appCards;
    public final TextInputEditText vpaInput;
    public final TextInputLayout vpaLayout;
    public final UpiClickListener submitListener;
    public final MaterialButton payButton;
    public final LayoutInflater inflater;
    public final LinearLayoutCompat upiBody;
    public final GridLayout appsGrid;
    public final com.payu.india.Payu.b arrowUpi;
    public final ConstraintLayout collectBody;
    public final com.payu.india.Payu.b arrowCollect;
    public final MaterialCardView upiCollectCard;
    public final ConstraintLayout collectHeader;
    public final View rootView;
    /**
     * Starts true and is copied into each PaymentInitiationData that the mode-0 listener builds.
     */
    public boolean saveMethod;
    /**
     * Set by q(), returned by n().
     */
    public boolean expanded;

    public UpiSection(ViewGroup parent, OrderDetails orderDetails, boolean isCollectEnabled, boolean isQrEnabled,
               CFTheme theme, ArrayList upiApps, CashfreeNativeCheckoutActivity activity){
        saveMethod = true;
        expanded = false;
        appCards = new ArrayList();
        // Created before the views so the QR card and pay button share this one instance and the
        // editor listener can reach it through the section.
        submitListener = new UpiClickListener(this, 0);
        // Inflating with a parent attaches the layout to it and returns the parent, so rootView is
        // the container and each lookup below searches its children.
        rootView = LayoutInflater.from(parent.getContext()).inflate(Layouts.cf_item_payment_mode_upi, parent);
        this.activity = activity;
        this.orderDetails = orderDetails;
        inflater = LayoutInflater.from(rootView.getContext());
        vpaInput = rootView.findViewById(ViewIds.tie_upi_vpa);
        LinearLayoutCompat upi_ic_view = rootView.findViewById(ViewIds.view_upi_ic);
        AppCompatImageView upi_ic = rootView.findViewById(ViewIds.iv_upi_ic);
        upiCollectCard = rootView.findViewById(ViewIds.upi_collect_card);
        collectHeader = rootView.findViewById(ViewIds.collect_upi_header);
        TextView upi_collect_header_text = rootView.findViewById(ViewIds.collect_upi_header_text);
        arrowCollect = new com.payu.india.Payu.b(rootView.findViewById(ViewIds.iv_upi_arrow_collect), theme);
        collectBody = rootView.findViewById(ViewIds.collect_upi_body);
        vpaLayout = rootView.findViewById(ViewIds.til_upi_vpa);
        RelativeLayout upi_header = rootView.findViewById(ViewIds.rl_upi_payment_mode);
        upiBody = rootView.findViewById(ViewIds.ll_upi_body);
        GridLayout upi_apps = appsGrid = rootView.findViewById(ViewIds.gl_cf_upi_apps);
        arrowUpi = new com.payu.india.Payu.b(rootView.findViewById(ViewIds.iv_upi_arrow), theme);
        TextView upi_or = rootView.findViewById(ViewIds.tv_or);
        TextView upi_tv = rootView.findViewById(ViewIds.tv_upi);
        payButton = rootView.findViewById(ViewIds.btn_upi);
        ImageView upi_qr_icon = rootView.findViewById(ViewIds.iv_qr);
        TextView upi_qr = rootView.findViewById(ViewIds.tv_qr);
        ViewGroup upi_collect = upiBody;
        // The collect card shows only when collect is enabled, and the "or" label shows only when
        // there are also apps to pay with.
        if (isCollectEnabled) {
            upiCollectCard.setVisibility(View.VISIBLE);
            if(!upiApps.isEmpty()) {
                upi_or.setVisibility(View.VISIBLE);
            }
        }
        MaterialCheckBox upiCheckBox = rootView.findViewById(ViewIds.cb_upi_save);
        com.cashfree.pg.ui.hidden.utils.PayButtonUtils.setPayButton(payButton, orderDetails, theme);
        // ColorStateList uses the first state that matches, so enabled views get the
        // navigation-bar color and disabled ones get gray.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled},
        };
        int[] colors = new int[]{
                Color.parseColor(theme.getNavigationBarBackgroundColor()),
                Color.GRAY
        };
        int color = Color.parseColor(theme.getPrimaryTextColor());
        ColorStateList colorStateList3 = ColorStateList.valueOf(Color.parseColor(theme.getNavigationBarBackgroundColor()));
        J.i(upi_ic_view, colorStateList3);
        upi_ic.setSupportImageTintList(ColorStateList.valueOf(Color.parseColor(theme.getNavigationBarBackgroundColor())));
        // As an ARGB int, -1 is opaque white, used for the QR label in its disabled state.
        ColorStateList colorStateList2 = new ColorStateList(states, new int[]{color, -1});
        vpaLayout.setBoxStrokeColor(colors[0]);
        vpaLayout.setHintTextColor(new ColorStateList(states, colors));
        upiCheckBox.setButtonTintList(new ColorStateList(states, colors));
        upi_tv.setTextColor(color);
        if (upi_qr_icon != null) {
            upi_qr_icon.setImageTintList(ColorStateList.valueOf(Color.parseColor(theme.getNavigationBarBackgroundColor())));
        }
        if (upi_qr != null) {
            upi_qr.setTextColor(colorStateList2);
        }
        upi_collect_header_text.setTextColor(color);
        upi_or.setTextColor(color);
        // Autofill hints need API 26, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vpaInput.setAutofillHints("upiVirtualPaymentAddress");
        }
        vpaInput.addTextChangedListener(new R0(this, 3));
        vpaInput.setOnEditorActionListener(new UpiEditorActionListener(this));
        // The "vpa" tag is the value selectOption treats as the address field; choosing it keeps
        // the typed text.
        vpaInput.setTag("vpa");
        // upi_collect is the UPI body, so the whole block starts hidden until q() shows it.
        upi_collect.setVisibility(View.GONE);
        // Three columns by two rows give six cells, the same count as the threshold for the More
        // tile below.
        upi_apps.setColumnCount(3);
        upi_apps.setRowCount(2);
        MaterialCardView upi_qr_card = rootView.findViewById(ViewIds.mcv_qr);
        // Both QR views are null-checked because they may be absent from the layout. When present
        // and enabled, the card is tagged QR_CODE and pays through the shared listener.
        if (isQrEnabled && upi_qr_card != null) {
            upi_qr_card.setVisibility(View.VISIBLE);
            upi_qr_card.setTag(new UpiTag(PaymentMode.QR_CODE, null,null, null));
            upi_qr_card.setOnClickListener(submitListener);
        }
        // The listener is attached before setChecked(true), so the initial check reaches it if it
        // changes the state.
        upiCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        upiCheckBox.setChecked(true);
        payButton.setOnClickListener(submitListener);
        upi_header.setOnClickListener(new ClickDispatcher(0, this, activity));
        vpaInput.setOnFocusChangeListener(new DispatchingOnFocusChangeListener(this, 1));
        // installed apps are ordered by the priority list first, the rest follow
        List<String> priority_list = Arrays.asList(rootView.getResources().getStringArray(StringArrays.cf_upi_priority_apps));
        // LinkedHashMap keeps the order in which apps were found, for the leftovers. Apps that
        // share an id collapse to the last one seen, kept in the first one's position.
        HashMap<String, Object> map = new LinkedHashMap();
        for (int i = 0; i < upiApps.size(); i++) {
            CFUPIApp app = (CFUPIApp) upiApps.get(i);
            map.put(app.getAppId(), app);
        }
        upiApps = new ArrayList();
        // Example: apps [A, B, C] with priority [C, X, A] give [C, A] here and [C, A, B] after the
        // leftovers. Removing each match stops an app from being added twice.
        for (int i = 0; i < priority_list.size(); i++) {
            String item = priority_list.get(i);
            if (map.containsKey(item)) {
                upiApps.add((CFUPIApp) map.get(item));
                map.remove(item);
            }
        }
        // Apps outside the priority list follow in the order they were found.
        for (Map.Entry e : map.entrySet()) {
            upiApps.add((CFUPIApp) e.getValue());
        }
        // With more than six apps a More tile goes in at index 5. For eight apps, indices 0-4 hold
        // the first five, 5 holds More and 6-8 hold the other three.
        if (!upiApps.isEmpty() && upiApps.size() > 6) {
            Context context = rootView.getContext();
            if (context != null) {
                Resources resources = context.getResources();
                Drawable drawable = resources.getDrawable(Drawables.show_more, context.getTheme());
                String encodedIcon = "";
                // A failed icon encoding is swallowed, so the tile is still added with the icon's
                // initial value.
                try {
                    encodedIcon = new String(CFUPIUtil.encodeIcon(drawable));
                } catch (Exception ignored) { }
                upiApps.add(5, new CFUPIApp("More", "More", encodedIcon));
            }
        }
        // Passes the final ordered list, including any More tile, to an AnalyticsTask run through
        // ThreadUtil on the UI thread.
        ThreadUtil.runOnUIThread(new AnalyticsTask(9, this, upiApps));
        // The collect header gets its own mode-1 listener, which toggles the collect body
        // separately from the UPI body.
        collectHeader.setOnClickListener(new UpiClickListener(this, 1));
    }

    @Override
    public final boolean n() {
        return expanded;
    }

    @Override
    public final void q() {
        expanded = true;
        upiBody.setVisibility(View.VISIBLE);
        activity.onPaymentModeExpanded(PaymentMode.UPI_INTENT);
        arrowUpi.y();
    }

    // clears the stroke of every app card except the one tagged with the given value
    public final void selectOption(String view) {
        // Each card whose tag differs from view loses its stroke, and the matching card is left as
        // is. A null view clears every card, because String.equals(null) is false.
        Iterator cards = appCards.iterator();

        while (cards.hasNext()) {
            MaterialCardView card = (MaterialCardView) cards.next();
            if (!((String) card.getTag()).equals(view)) {
                card.setStrokeColor(card.getContext().getColor(android.R.color.transparent));
            }
        }
        // Choosing anything but the address field empties it and drops its focus, so a typed
        // address does not stay beside another choice.
        if (!"vpa".equals(view)) {
            vpaInput.setText("");
            vpaInput.clearFocus();
        }
    }
}
