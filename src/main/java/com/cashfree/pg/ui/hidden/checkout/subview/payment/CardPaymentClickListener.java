/*
 * Click handler for the card section, with two roles picked by index. Index 0, the pay button,
 * reads the card values last cached by updatePayButtonState, logs pay analytics, builds a card
 * payment for the view model's session and hands it to the view model's payment processor. Any
 * other index, the section header, toggles the form: collapsing resets the fields, hides the form
 * and tells the activity, while expanding shows the form.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.viewModel.AnalyticsDataMap;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

public final class CardPaymentClickListener implements View.OnClickListener {

    public final int actionIndex;
    public final CardPaymentView cardView;

    public CardPaymentClickListener(CardPaymentView cardView, int actionIndex) {
        this.actionIndex = actionIndex;
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        switch (actionIndex) {
            case 0 -> {
                CashfreeNativeCheckoutActivity activity = cardView.activity;
                androidx.compose.ui.focus.h cardData = cardView.cardData;
                // These values come from cardData, which updatePayButtonState fills only when
                // every field passes and the button is enabled. The expiry already arrives split
                // into month and year.
                String cardHolderName = (String) cardData.a_3;
                String cardNumber = (String) cardData.b;
                String cardExpiryMonth = (String) cardData.c;
                String cardExpiryYear = (String) cardData.d;
                String cardCvv = (String) cardData.e;
                boolean saveCard = cardView.saveCardCheckBox.isChecked();
                CheckoutViewModel actualViewModel = activity.viewModel;
                AnalyticsDataMap analyticsData = new AnalyticsDataMap();
                PaymentMode pm = PaymentMode.CARD;
                // The same map, tagged with the mode name, is sent with the pay event now and with
                // the started event once both builders succeed.
                analyticsData.put("payment_mode", pm.name());
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, analyticsData);
                // If either builder throws CFInvalidArgumentException, the stack trace is printed,
                // the started event is not logged and doPayment is not called.
                try {
                    CFCard cfCard = new CFCard.CFCardBuilder()
                            .setCardHolderName(cardHolderName)
                            .setCardNumber(cardNumber)
                            .setCardExpiryMonth(cardExpiryMonth)
                            .setCardExpiryYear(cardExpiryYear)
                            .setCVV(cardCvv)
                            .build();

                    CFCardPayment cardPayment =
                            new CFCardPayment.CFCardPaymentBuilder()
                                    .setSession(actualViewModel.session)
                                    .setCard(cfCard)
                                    .setSaveCardDetail(saveCard)
                                    .build();

                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, analyticsData);
                    actualViewModel.paymentProcessor.doPayment(cardPayment, new PaymentInitiationData(pm));
                } catch (CFInvalidArgumentException e) {
                    e.printStackTrace();
                }

            }
            default -> {
                // showCardForm sets visible and hideCardForm clears it. Fields are reset before
                // hiding, so a collapsed form keeps no typed values or cached card data.
                if (cardView.visible) {
                    cardView.resetFields();
                    cardView.hideCardForm();
                    cardView.activity.onPaymentModeCollapsed();
                } else {
                    cardView.showCardForm();
                }
            }
        }

    }
}
