/*
 * Handles taps on a saved-card row: mode 0 pays with the row's card and the typed CVV, and any
 * other mode opens the delete dialog. Both paths find the card by the holder's current adapter
 * position in the adapter's card list. They then reach the checkout activity through the adapter's
 * listener and its section. Paying builds a card from the instrument id and CVV, wraps it with the
 * view model's session and hands it to the payment processor. It logs one analytics event before
 * building and another after the build succeeds.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.hidden.checkout.AnalyticsParams;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.SavedCardDeleteDialog;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

import java.util.AbstractMap;

/**
 * Listener for pay (mode 0) and delete (any other mode) actions on a saved card item.
 */
public final class SavedCardClickListener implements View.OnClickListener {

    /**
     * Row whose adapter, position and CVV input supply the card and CVV at click time.
     */
    public final SavedCardViewHolder holder;
    /**
     * 0 selects the pay path; SavedCardViewHolder passes 0 for the pay button and 1 for the delete
     * icon, and every non-zero value takes the delete path.
     */
    public final int mode;

    public SavedCardClickListener(SavedCardViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A row already taken out of the list (while it animates away) has no card to act on.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        switch (mode) {
            case 0:
                // Pay: start a card payment with the selected saved card and the entered CVV.
                SavedCardsAdapter adapter = holder.adapter;
                SavedCardsSectionListener savedCardListener = adapter.listener;
                // getAdapterPosition reflects pending adapter changes, so this picks the card the
                // row shows now, not the one it was first bound to.
                SavedCardsResponse.SavedCards card = adapter.cards.get(holder.getAdapterPosition());
                String savedCardCvv = holder.cvvInput.getText().toString();
                // Requires the section's adapterListener to be the checkout activity; any other
                // SavedCardsActionListener makes this cast throw ClassCastException.
                CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity =
                        (CashfreeNativeCheckoutActivity) savedCardListener.section.adapterListener;
                CheckoutViewModel paymentViewModel = cashfreeNativeCheckoutActivity.viewModel;

                String instrumentId = card.getInstrumentID();

                // The same parameter map goes with both the pay event and the payment-started
                // event.
                AbstractMap analyticsParams = new AnalyticsParams();

                PaymentMode paymentMode = PaymentMode.CARD;

                analyticsParams.put("payment_mode", paymentMode.name());
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, analyticsParams);

                // If either builder throws CFInvalidArgumentException, the exception is only
                // printed: no payment starts and the started event is not logged.
                try {
                    CFCard card1 = new CFCard.CFCardBuilder()
                            .setInstrumentId(instrumentId)
                            .setCVV(savedCardCvv)
                            .build();
                    CFCardPayment cardPayment = new CFCardPayment.CFCardPaymentBuilder()
                            .setSession(paymentViewModel.session)
                            .setCard(card1)
                            .build();

                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, analyticsParams);
                    paymentViewModel.paymentProcessor.doPayment(cardPayment, new PaymentInitiationData(paymentMode));
                } catch (CFInvalidArgumentException e) {
                    e.printStackTrace();
                }

                break;
            default:
                // Delete: show the dialog for the selected card, replacing any dialog still open.
                SavedCardViewHolder savedCardViewHolder = holder;
                SavedCardsAdapter savedCardsAdapter = savedCardViewHolder.adapter;
                SavedCardsSectionListener savedCardsSection = savedCardsAdapter.listener;
                SavedCardsResponse.SavedCards savedCardsAnswer =
                        savedCardsAdapter.cards.get(savedCardViewHolder.getAdapterPosition());
                CashfreeNativeCheckoutActivity context2 =
                        (CashfreeNativeCheckoutActivity) savedCardsSection.section.adapterListener;
                Dialog dialog = context2.deleteCardDialog;
                // Dismissing first keeps a single delete dialog on screen, and the field then
                // refers to the new one.
                if (dialog != null && dialog.isShowing()) {
                    context2.deleteCardDialog.dismiss();
                }
                context2.deleteCardDialog = new SavedCardDeleteDialog(
                        context2,
                        context2.theme,
                        savedCardsAnswer,
                        context2
                );
                context2.deleteCardDialog.show();
                break;
        }
    }
}
