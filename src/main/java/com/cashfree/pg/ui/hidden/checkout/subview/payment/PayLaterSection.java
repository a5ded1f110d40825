/*
 * Builds the pay later block of the native checkout and keeps its selection and expanded state.
 * The constructor inflates the layout into the parent, may prefill the phone field from the
 * customer, tints the header, phone field and checkbox from the theme, and adds a card for every
 * option to a three-column grid, each tagged with its PaymentOption. All cards share one
 * PayLaterClickListener in select mode, which highlights a card and arms the pay button; the pay
 * listener then checks the phone and pays. n() reports and q() forces the expanded state, and
 * updateSelection resets highlights by object identity.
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
import androidx.appcompat.widget.R0;
import androidx.core.view.J;
import androidx.core.view.S;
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
import com.cashfree.pg.ui.hidden.utils.PayLaterIconUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class PayLaterSection extends com.google.android.gms.common.wrappers.a {

    public final CFTheme theme;
    /**
     * All options; unlike net banking, each one gets an inline card.
     */
    public final List options;
    public final CashfreeNativeCheckoutActivity activity;
    public final LinearLayoutCompat body;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final MaterialButton payButton;
    public final MaterialCheckBox saveCheckBox;
    public final RelativeLayout header;
    /**
     * Copied into the payment; starts true to match the checkbox being checked at the end of the
     * constructor.
     */
    public boolean saveMethod = true;
    public boolean expanded = false;
    /**
     * Cards in option order that updateSelection walks.
     */
    public final ArrayList optionViews = new ArrayList<>();
    public final PayLaterClickListener payListener = new PayLaterClickListener(this, 0);
    public final PayLaterClickListener toggleListener = new PayLaterClickListener(this, 1);
    /**
     * One listener serves every card; it reads the clicked card's tag to know which option was
     * chosen.
     */
    public final PayLaterClickListener optionSelectListener = new PayLaterClickListener(this, 2);
    /**
     * Built from the arrow image and the theme; v() runs on collapse and y() on expand.
     */
    public final com.payu.india.Payu.b arrow;

    public PayLaterSection(ViewGroup parent, List options, OrderDetails orderDetails, Customer customer, CFTheme theme, CashfreeNativeCheckoutActivity activity) {
        // With a parent given, inflate attaches the layout and returns the parent, so the lookups
        // below search the parent's whole hierarchy.
        View root = LayoutInflater.from(parent.getContext()).inflate(Layouts.cf_item_payment_mode_paylater, parent);
        this.theme = theme;
        this.options = options;
        this.activity = activity;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) root.findViewById(ViewIds.view_paylater_ic);
        AppCompatImageView imageView = (AppCompatImageView) root.findViewById(ViewIds.iv_paylater_ic);
        TextView textView = (TextView) root.findViewById(ViewIds.tv_paylater);
        this.header = (RelativeLayout) root.findViewById(ViewIds.rl_paylater_payment_mode);
        this.body = (LinearLayoutCompat) root.findViewById(ViewIds.ll_paylater_body);
        GridLayout gridLayout = (GridLayout) root.findViewById(ViewIds.gl_cf_paylater_apps);
        this.phoneInput = (TextInputEditText) root.findViewById(ViewIds.tie_paylater_phone);
        this.phoneLayout = (TextInputLayout) root.findViewById(ViewIds.til_paylater_phone);
        this.arrow = new com.payu.india.Payu.b((AppCompatImageView) root.findViewById(ViewIds.iv_paylater_arrow), theme);
        this.payButton = (MaterialButton) root.findViewById(ViewIds.btn_paylater);
        this.saveCheckBox = (MaterialCheckBox) root.findViewById(ViewIds.cb_pay_later_save);
        // Prefill the phone number known for the customer
        if (!androidx.media3.common.audio.c.q(customer.getPhone())) {
            this.phoneInput.setText(customer.getPhone());
        }
        com.cashfree.pg.ui.hidden.utils.PayButtonUtils.setPayButton(this.payButton, orderDetails, theme);
        // Index 0 becomes the accent for the enabled state and index 1 stays gray for disabled, in
        // both the hint and the checkbox tints.
        int[] tintColors = new int[]{Color.GRAY, Color.GRAY};
        tintColors[0] = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int parseColor = Color.parseColor(theme.getPrimaryTextColor());
        ColorStateList accentTint = ColorStateList.valueOf(tintColors[0]);
        WeakHashMap weakHashMap = S.a;
        J.i(linearLayoutCompat, accentTint);
        imageView.setImageTintList(ColorStateList.valueOf(tintColors[0]));
        int[][] enabledStates = {new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        ColorStateList colorStateList = new ColorStateList(enabledStates, tintColors);
        textView.setTextColor(parseColor);
        this.phoneLayout.setBoxStrokeColor(tintColors[0]);
        this.phoneLayout.setHintTextColor(colorStateList);
        this.saveCheckBox.setButtonTintList(new ColorStateList(enabledStates, tintColors));
        // Only the column count is fixed, so rows grow with the list: five options fill two rows,
        // three then two.
        gridLayout.setColumnCount(3);
        // Pay starts disabled; a card click enables it when the phone has ten characters.
        this.payButton.setEnabled(false);
        this.optionViews.clear();
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        // Every option gets a card; there is no cap and no show-more link here.
        for (PaymentOption paymentOption : (List<PaymentOption>) options) {
            View optionView = inflater.inflate(Layouts.cf_item_paylater_option, null);
            MaterialCardView materialCardView = (MaterialCardView) optionView.findViewById(ViewIds.cv_app);
            // The tag is the option object itself, which updateSelection compares by reference and
            // the pay listener reads back.
            materialCardView.setTag(paymentOption);
            materialCardView.setOnClickListener(this.optionSelectListener);
            ((CFNetworkImageView) optionView.findViewById(ViewIds.iv_cf_paylater_app)).loadUrl(PayLaterIconUtils.getUrlFromKey(paymentOption.getNick()), R.drawable.cf_ic_pay_later);
            ((TextView) optionView.findViewById(ViewIds.tv_name)).setText(paymentOption.getSanitizedName());
            this.optionViews.add(materialCardView);
            // -2 is WRAP_CONTENT for both sides, and the top margin of 8 is in pixels.
            androidx.gridlayout.widget.j layoutParams = new androidx.gridlayout.widget.j();
            ((ViewGroup.MarginLayoutParams) layoutParams).height = -2;
            ((ViewGroup.MarginLayoutParams) layoutParams).width = -2;
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 8;
            layoutParams.a();
            layoutParams.b_2 = GridLayout.l(Integer.MIN_VALUE, 1, GridLayout.A, 1.0f);
            optionView.setLayoutParams(layoutParams);
            gridLayout.addView(optionView);
        }
        this.header.setOnClickListener(this.toggleListener);
        this.payButton.setOnClickListener(this.payListener);
        this.phoneInput.addTextChangedListener(new R0(this, 2));
        MaterialCheckBox materialCheckBox = this.saveCheckBox;
        // Attached before setChecked(true) so the box and saveMethod start in step through mode 1.
        materialCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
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
        this.activity.onPaymentModeExpanded(PaymentMode.PAY_LATER);
    }

    /**
     * Cards whose tag is not the same object as option lose their stroke, and the matching card
     * keeps whatever it had. With null, every card carrying an option is cleared and pay is
     * disabled; a real option leaves the button state to the caller.
     */
    public final void updateSelection(PaymentOption option) {
        Iterator it = this.optionViews.iterator();
        while (it.hasNext()) {
            MaterialCardView materialCardView = (MaterialCardView) it.next();
            if (materialCardView.getTag() != option) {
                materialCardView.setStrokeColor(materialCardView.getContext().getColor(android.R.color.transparent));
            }
        }
        if (option == null) {
            this.payButton.setEnabled(false);
        }
    }
}
