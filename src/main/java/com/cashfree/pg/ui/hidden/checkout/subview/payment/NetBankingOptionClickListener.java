/*
 * Selects one inline net banking option when its card is clicked. It clears the other cards'
 * highlight through the section, outlines this card in the theme's navigation bar colour, logs a
 * payment method select event with the mode name and the option's display text, and arms the
 * section's pay button. The tag placed on the pay button is what NetBankingClickListener mode 0
 * reads when paying.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.graphics.Color;
import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.AnalyticsParams;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.AbstractMap;

public final class NetBankingOptionClickListener implements View.OnClickListener {

    public final PaymentOption option;
    public final NetBankingOptionTag tag;
    public final NetBankingSection section;
    public final MaterialCardView card;


    public NetBankingOptionClickListener(NetBankingSection section, NetBankingOptionTag tag, MaterialCardView card, PaymentOption option) {
        this.section = section;
        this.tag = tag;
        this.card = card;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        // updateSelection skips the card whose code matches, so the stroke set next is not
        // overwritten; it does not enable pay for a real code, which is why this method does so at
        // the end.
        section.updateSelection(tag.code);
        // Color.parseColor throws IllegalArgumentException when the theme colour string cannot be
        // parsed.
        final int stroke = Color.parseColor(section.theme.getNavigationBarBackgroundColor());
        card.setStrokeColor(stroke);
        AbstractMap params = new AnalyticsParams();
        params.put("payment_mode", PaymentMode.NET_BANKING.name());
        params.put("payment_method", option.getDisplay());
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, params);
        MaterialButton payButton = section.payButton;
        payButton.setTag(tag);
        payButton.setEnabled(true);
    }
}
