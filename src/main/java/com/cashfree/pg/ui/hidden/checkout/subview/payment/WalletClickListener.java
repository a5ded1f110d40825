/*
 * Handles the three kinds of click in the wallet block, chosen by a mode set at construction: the
 * pay button, the section header and each wallet card. A card click stores the chosen
 * PaymentOption as the pay button's tag and enables the button only when the phone text is ten
 * characters long. A pay click then reads that tag and the phone field to build a WALLET payment
 * for the activity's view model. A header click clears any selection, then expands or collapses
 * the body and tells the activity which.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.AbstractMap;

public final class WalletClickListener implements android.view.View.OnClickListener {

    public final WalletSection section;
    public final int mode;

    public WalletClickListener(WalletSection section, int mode){
        this.mode = mode;
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        boolean selector = false;
        // 0: pay button, 1: section header, otherwise a wallet card
        switch (mode){
            case 0:
                TextInputLayout walletLayout = section.phoneLayout;
                // The tag is the PaymentOption copied onto the pay button by the card path below.
                // The button starts disabled until a card is picked.
                PaymentOption walletTag = (PaymentOption) view.getTag();
                AppCompatEditText walletPhone = section.phoneInput;
                // A phone that is not ten digits long shows the error instead of paying.
                if (walletPhone.getText() != null && walletPhone.getText().length() == 10) {
                    String phone = walletPhone.getText().toString();
                    // The wallet's nick serves both as the request id and as the key for its image
                    // URL.
                    String imageURL = com.cashfree.pg.ui.hidden.utils.ImageUrlUtil.getUrlFromKey(walletTag.getNick());
                    PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.WALLET);
                    paymentInitiationData.setName(walletTag.getDisplay());
                    paymentInitiationData.setImageURL(imageURL);
                    paymentInitiationData.setPhoneNo(phone);
                    paymentInitiationData.setCode(walletTag.getCode());
                    paymentInitiationData.setId(walletTag.getNick());
                    paymentInitiationData.setSaveMethod(section.saveMethod);
                    section.activity.viewModel.payWithWallet(paymentInitiationData);
                } else {
                    walletLayout.setError("Please Enter a valid phone no.");
                    walletLayout.setErrorEnabled(true);
                }
                break;
            case 1:
                com.payu.india.Payu.b walletArrow = section.arrowWallet;
                View walletBody = section.walletBody;
                // Clearing with null removes every card stroke and disables the pay button on both
                // expand and collapse, so paying needs a fresh card pick afterwards.
                section.selectOption(null);
                // The toggle reads and writes the section's expanded flag, the same flag that
                // WalletSection.q() sets and n() returns.
                if (section.expanded) {
                    walletBody.setVisibility(View.GONE);
                    section.expanded = false;
                    walletArrow.v();
                    section.activity.onPaymentModeCollapsed();
                } else {
                    walletBody.setVisibility(View.VISIBLE);
                    section.expanded = true;
                    walletArrow.y();
                    section.activity.onPaymentModeExpanded(PaymentMode.WALLET);
                }
                break;
            default:
                // Logs the pick as a wallet method-select event with the option's display name,
                // before the selection is updated.
                AbstractMap params = new AnalyticsParams();
                params.put("payment_mode", PaymentMode.WALLET.name());
                params.put("payment_method", ((PaymentOption) view.getTag()).getDisplay());
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, params);
                // Other cards are cleared first and the tapped card is stroked afterwards, so only
                // the tapped card stays highlighted.
                section.selectOption((PaymentOption) view.getTag());
                ((MaterialCardView) view).setStrokeColor(Color.parseColor(section.theme.getNavigationBarBackgroundColor()));
                com.google.android.material.button.MaterialButton walletButton = section.payButton;
                // The pay path reads the chosen option from this tag.
                walletButton.setTag(view.getTag());
                AppCompatEditText walletText = section.phoneInput;
                // A null text, or any length other than ten, leaves the button disabled; a
                // nine-character phone blocks payment even after a card is picked.
                if (walletText.getText() != null) {
                    if (walletText.getText().toString().length() == 10) {
                        selector = true;
                    }
                    walletButton.setEnabled(selector);
                } else {
                    walletButton.setEnabled(false);
                }
        }
    }
}
