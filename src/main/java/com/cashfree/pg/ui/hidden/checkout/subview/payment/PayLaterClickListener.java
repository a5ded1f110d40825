/*
 * Handles a pay later section's clicks, with mode choosing the action. Mode 0, on the pay button,
 * logs a select event for the PaymentOption on the button's tag, then pays only when the phone
 * field holds exactly ten characters, building PAY_LATER data from the option, the phone and
 * saveMethod; otherwise it shows an error on the phone layout. Mode 1, on the header, clears any
 * selection and toggles the body. Other modes, on an option card, highlight it, store its option
 * on the pay button and enable pay only for a ten-character phone.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.AnalyticsParams;
import com.cashfree.pg.ui.hidden.utils.PayLaterIconUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.AbstractMap;

public final class PayLaterClickListener implements View.OnClickListener {

    public final PayLaterSection section;
    // 0: pay with the selected option, 1: expand or collapse the section, other: select an option
    public final int mode;

    public PayLaterClickListener(PayLaterSection section, int mode) {
        this.mode = mode;
        this.section = section;
    }

    @Override
    public final void onClick(View v) {
        PayLaterSection payLaterSection = this.section;
        switch (this.mode) {
            case 0:
                TextInputLayout phoneLayout = payLaterSection.phoneLayout;
                // The option comes from the pay button's tag, which a card click sets in select
                // mode.
                PaymentOption option = (PaymentOption) v.getTag();
                // The event is logged before the phone check, so attempts with an invalid phone
                // are logged too.
                AbstractMap params = new AnalyticsParams();
                params.put("payment_mode", PaymentMode.PAY_LATER.name());
                params.put("payment_method", option.getDisplay());
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, params);
                AppCompatEditText phoneInput = payLaterSection.phoneInput;
                // A phone that is not ten digits long shows the error instead of paying.
                if (phoneInput.getText() != null && phoneInput.getText().length() == 10) {
                    String tid = phoneInput.getText().toString();
                    // The icon URL is derived from the nick, which is also sent as the id.
                    String urlFromKey = PayLaterIconUtils.getUrlFromKey(option.getNick());
                    PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.PAY_LATER);
                    paymentInitiationData.setId(option.getNick());
                    paymentInitiationData.setName(option.getSanitizedName());
                    paymentInitiationData.setPhoneNo(tid);
                    paymentInitiationData.setCode(option.getCode());
                    paymentInitiationData.setImageURL(urlFromKey);
                    // saveMethod follows the save checkbox through CheckedChangeListener mode 1.
                    paymentInitiationData.setSaveMethod(payLaterSection.saveMethod);
                    payLaterSection.activity.viewModel.payWithPayLater(paymentInitiationData);
                    return;
                }
                // The error stays until a card is clicked again, which turns it off in the select
                // branch below.
                phoneLayout.setError("Please Enter a valid phone no.");
                phoneLayout.setErrorEnabled(true);
                return;
            case 1:
                View view = payLaterSection.body;
                com.payu.india.Payu.b arrow = payLaterSection.arrow;
                // Passing null clears every card carrying an option and disables pay, on both
                // collapse and expand.
                payLaterSection.updateSelection(null);
                if (payLaterSection.expanded) {
                    view.setVisibility(View.GONE);
                    payLaterSection.expanded = false;
                    arrow.v();
                    payLaterSection.activity.onPaymentModeCollapsed();
                } else {
                    view.setVisibility(View.VISIBLE);
                    payLaterSection.expanded = true;
                    arrow.y();
                    payLaterSection.activity.onPaymentModeExpanded(PaymentMode.PAY_LATER);
                }
                return;
            default:
                int stroke;
                // updateSelection leaves this card's stroke alone because its tag is the same
                // object, so the accent set next sticks.
                payLaterSection.updateSelection((PaymentOption) v.getTag());
                MaterialCardView materialCardView = (MaterialCardView) v;
                stroke = Color.parseColor(payLaterSection.theme.getNavigationBarBackgroundColor());
                materialCardView.setStrokeColor(stroke);
                phoneLayout = payLaterSection.phoneLayout;
                AppCompatEditText phoneField = payLaterSection.phoneInput;
                // Clears any earlier phone error when a new option is picked.
                phoneLayout.setErrorEnabled(false);
                MaterialButton payButton = payLaterSection.payButton;
                // The option object moves to the pay button for mode 0 to read.
                payButton.setTag(v.getTag());
                // The pay button is enabled only for a ten digit phone number
                if (phoneField.getText() != null) {
                    // For example a nine-character entry gives false and leaves pay disabled,
                    // while ten characters give true.
                    payButton.setEnabled(phoneField.getText().toString().length() == 10);
                    return;
                } else {
                    payButton.setEnabled(false);
                    return;
                }
        }
    }
}
