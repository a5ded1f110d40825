/*
 * Runnable that performs one of several checkout UI steps, chosen by type, with target and data
 * whose classes depend on that type. Type 0 replaces any open payment dialog with a QR dialog, 1
 * reacts to a payment error, 2 publishes a failure event, 3 builds the saved-cards section once,
 * and any other value removes a saved card from that section. Types 0 and 1 first hide the loader
 * through runOnUiThread. The error branch decides whether the attempt is logged as cancelled or
 * failed and whether the error reaches handleCheckoutError.
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.hidden.channel.CheckoutEvent;
import com.cashfree.pg.ui.hidden.channel.CheckoutEventHandler;
import com.cashfree.pg.ui.hidden.channel.CheckoutEventType;
import com.cashfree.pg.ui.hidden.checkout.dialog.QrPaymentDialog;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PayLaterSection;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiSection;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.WalletSection;
import com.cashfree.pg.ui.hidden.checkout.subview.savedcards.SavedCardsSection;
import com.cashfree.pg.ui.hidden.utils.ErrorCode;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Objects;

public final class CheckoutTask implements Runnable {
    public final int type;
    /**
     * Per type: 0 and 1 the activity's AnonymousClass1, 2 a CFErrorResponse, 3 the activity
     * itself, any other value a CardRemovalRequest.
     */
    public final Object target;
    /**
     * Per type: 0 the base64 QR string, 1 a CFErrorResponse, 2 the payload string, 3 a
     * SavedCardsResponse, any other value the instrument id to delete.
     */
    public final Object data;

    /**
     * Fixes type 2. The payload goes into data and the error into target, and run reads them back
     * from those slots.
     */
    public CheckoutTask(String payload, CFErrorResponse error) {
        this.type = 2;
        this.data = payload;
        this.target = error;
    }

    public CheckoutTask(int t, Object target, Object data) {
        this.type = t;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CashfreeNativeCheckoutActivity.AnonymousClass1 o = (CashfreeNativeCheckoutActivity.AnonymousClass1) this.target;
                String qrBase64 = (String) this.data;
                CashfreeNativeCheckoutActivity activity = o.outer;
                // Activity.runOnUiThread runs the task at once when already on the UI thread and
                // posts it otherwise, so the loader may still be visible while the dialog is
                // built.
                LoaderTask task = new LoaderTask(activity, 0);
                activity.runOnUiThread(task);
                // Dismissing the old dialog first keeps at most one payment dialog on screen.
                if (activity.paymentDialog != null && activity.paymentDialog.isShowing()) {
                    activity.paymentDialog.dismiss();
                }
                QrPaymentDialog dialog = new QrPaymentDialog(activity, qrBase64, activity.theme, activity);
                // Assigned before the finishing check, so paymentDialog always points at the
                // newest dialog even when it is never shown.
                activity.paymentDialog = dialog;
                // Showing a dialog on a finishing or destroyed activity fails with a window-token
                // error, so in that case the dialog is created but not shown.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.show();
                    return;
                }
                return;
            case 1:
                CashfreeNativeCheckoutActivity.AnonymousClass1 o_2 = (CashfreeNativeCheckoutActivity.AnonymousClass1) this.target;
                CFErrorResponse errorResponse = (CFErrorResponse) this.data;
                CashfreeNativeCheckoutActivity c = o_2.outer;
                LoaderTask task_2 = new LoaderTask(c, 0);
                c.runOnUiThread(task_2);
                String code = errorResponse.getCode();
                // Only the default branch passes the error on to handleCheckoutError. The
                // field-validation branches mark the input and end after logging, and
                // action_cancelled and payment_failed_headless only log the attempt as cancelled.
                switch (ErrorCode.getCode(code)) {
                    case upi_id_invalid:
                        UpiSection upiView = (UpiSection) c.upiCollectView;
                        // The section view may not exist; the analytics events are logged either
                        // way.
                        if (upiView != null) {
                            upiView.vpaLayout.setError("Please enter a valid upi id.");
                            upiView.vpaLayout.setErrorEnabled(true);
                        }
                        UserEvents cfevent_payment_processing_error = UserEvents.cfevent_payment_processing_error;
                        AnalyticsParams hashMap = new AnalyticsParams();
                        hashMap.put("payment_mode", "UPI");
                        // The processing-error event takes its channel from the selected option's
                        // id, while the ended event below uses the fixed channel UPI.
                        hashMap.put("channel", c.selectedPaymentOption.getId());
                        hashMap.put("payment_method", "COLLECT");
                        hashMap.put("error_code", errorResponse.getCode());
                        hashMap.put("error_message", errorResponse.getMessage());
                        AnalyticsUtil.addEvent(cfevent_payment_processing_error, hashMap);
                        UserEvents cfevent_payment_ended = UserEvents.cfevent_payment_ended;
                        AnalyticsParams hashMap_2 = new AnalyticsParams();
                        hashMap_2.put("payment_mode", "UPI");
                        hashMap_2.put("channel", "UPI");
                        hashMap_2.put("payment_attempt_status", "cancelled");
                        // This branch leaves the persisted transaction id in place, unlike the
                        // card and phone branches below.
                        AnalyticsUtil.addEvent(cfevent_payment_ended, hashMap_2);
                        break;
                    case card_holder_name_invalid:
                        CardPaymentView c_2 = (CardPaymentView) c.cardPaymentView;
                        if (c_2 != null) {
                            c_2.cardHolderLayout.setError("Enter valid card holder's name.");
                            c_2.cardHolderLayout.setErrorEnabled(true);
                        }
                        UserEvents cfevent_payment_processing_error_2 = UserEvents.cfevent_payment_processing_error;
                        AnalyticsParams hashMap_3 = new AnalyticsParams();
                        // The error event always reports CARD, while the ended event below reads
                        // the mode from the selected option.
                        hashMap_3.put("payment_mode", PaymentMode.CARD.name());
                        hashMap_3.put("error_code", errorResponse.getCode());
                        hashMap_3.put("error_message", errorResponse.getMessage());
                        AnalyticsUtil.addEvent(cfevent_payment_processing_error_2, hashMap_3);
                        UserEvents cfevent_payment_ended_2 = UserEvents.cfevent_payment_ended;
                        AnalyticsParams hashMap_4 = new AnalyticsParams();
                        hashMap_4.put("payment_mode", c.selectedPaymentOption.getPaymentMode().name());
                        // payment_method is added only for a non-null, non-empty option name;
                        // otherwise the key is absent.
                        if (c.selectedPaymentOption.getName() != null && !c.selectedPaymentOption.getName().isEmpty()) {
                            hashMap_4.put("payment_method", c.selectedPaymentOption.getName());
                        }
                        hashMap_4.put("payment_attempt_status", "cancelled");
                        AnalyticsUtil.addEvent(cfevent_payment_ended_2, hashMap_4);
                        // Clears the persisted transaction id once the attempt is recorded as
                        // ended.
                        CFPersistence.getInstance().clearTxnID();
                        break;
                    case card_number_invalid:
                        CardPaymentView c_3 = (CardPaymentView) c.cardPaymentView;
                        if (c_3 != null) {
                            c_3.cardNumberLayout.setError("Enter a valid card number.");
                            c_3.cardNumberLayout.setErrorEnabled(true);
                        }
                        UserEvents cfevent_payment_processing_error_3 = UserEvents.cfevent_payment_processing_error;
                        AnalyticsParams hashMap_5 = new AnalyticsParams();
                        hashMap_5.put("payment_mode", PaymentMode.CARD.name());
                        hashMap_5.put("error_code", errorResponse.getCode());
                        hashMap_5.put("error_message", errorResponse.getMessage());
                        AnalyticsUtil.addEvent(cfevent_payment_processing_error_3, hashMap_5);
                        UserEvents cfevent_payment_ended_3 = UserEvents.cfevent_payment_ended;
                        AnalyticsParams hashMap_6 = new AnalyticsParams();
                        hashMap_6.put("payment_mode", c.selectedPaymentOption.getPaymentMode().name());
                        if (c.selectedPaymentOption.getName() != null && !c.selectedPaymentOption.getName().isEmpty()) {
                            hashMap_6.put("payment_method", c.selectedPaymentOption.getName());
                        }
                        hashMap_6.put("payment_attempt_status", "cancelled");
                        AnalyticsUtil.addEvent(cfevent_payment_ended_3, hashMap_6);
                        CFPersistence.getInstance().clearTxnID();
                        break;
                    case phone_ineligible:
                        // The phone section is the wallet or the pay-later section that paid.
                        Object paymentView = c.phonePaymentView;
                        if (paymentView != null) {
                            // Any view that is not a WalletSection is cast to PayLaterSection, so
                            // another view type here would throw ClassCastException.
                            TextInputLayout phoneInputLayout = paymentView instanceof WalletSection
                                    ? ((WalletSection) paymentView).phoneLayout : ((PayLaterSection) paymentView).phoneLayout;
                            phoneInputLayout.setError("Phone number given not eligible for payment method");
                            phoneInputLayout.setErrorEnabled(true);
                        }
                        UserEvents cfevent_payment_processing_error_4 = UserEvents.cfevent_payment_processing_error;
                        AnalyticsParams hashMap_7 = new AnalyticsParams();
                        // Unlike the card branches, the processing-error event here reports the
                        // selected option's mode.
                        hashMap_7.put("payment_mode", c.selectedPaymentOption.getPaymentMode().name());
                        hashMap_7.put("error_code", errorResponse.getCode());
                        hashMap_7.put("error_message", errorResponse.getMessage());
                        AnalyticsUtil.addEvent(cfevent_payment_processing_error_4, hashMap_7);
                        UserEvents cfevent_payment_ended_4 = UserEvents.cfevent_payment_ended;
                        AnalyticsParams hashMap_8 = new AnalyticsParams();
                        hashMap_8.put("payment_mode", c.selectedPaymentOption.getPaymentMode().name());
                        if (c.selectedPaymentOption.getName() != null && !c.selectedPaymentOption.getName().isEmpty()) {
                            hashMap_8.put("payment_method", c.selectedPaymentOption.getName());
                        }
                        hashMap_8.put("payment_attempt_status", "cancelled");
                        AnalyticsUtil.addEvent(cfevent_payment_ended_4, hashMap_8);
                        CFPersistence.getInstance().clearTxnID();
                        break;
                    case action_cancelled:
                    case payment_failed_headless:
                        UserEvents cfevent_payment_ended_5 = UserEvents.cfevent_payment_ended;
                        AnalyticsParams hashMap_9 = new AnalyticsParams();
                        // UPI modes are folded into payment_mode UPI plus a channel: QR_CODE gives
                        // UPI/QR, UPI_COLLECT gives UPI/COLLECT, UPI_INTENT gives UPI/INTENT. Any
                        // other mode, such as CARD, is logged by its enum name with no channel
                        // key.
                        PaymentMode paymentMode = c.selectedPaymentOption.getPaymentMode();
                        if (paymentMode.equals(PaymentMode.QR_CODE)) {
                            hashMap_9.put("payment_mode", "UPI");
                            hashMap_9.put("channel", "QR");
                        } else if (paymentMode.equals(PaymentMode.UPI_COLLECT)) {
                            hashMap_9.put("payment_mode", "UPI");
                            hashMap_9.put("channel", "COLLECT");
                        } else if (paymentMode.equals(PaymentMode.UPI_INTENT)) {
                            hashMap_9.put("payment_mode", "UPI");
                            hashMap_9.put("channel", "INTENT");
                        } else {
                            hashMap_9.put("payment_mode", c.selectedPaymentOption.getPaymentMode().name());
                        }
                        if (c.selectedPaymentOption.getName() != null && !c.selectedPaymentOption.getName().isEmpty()) {
                            hashMap_9.put("payment_method", c.selectedPaymentOption.getName());
                        }
                        // User cancellation and headless failures are both recorded as cancelled
                        // and are not forwarded to handleCheckoutError.
                        hashMap_9.put("payment_attempt_status", "cancelled");
                        AnalyticsUtil.addEvent(cfevent_payment_ended_5, hashMap_9);
                        CFPersistence.getInstance().clearTxnID();
                        break;
                    default:
                        UserEvents cfevent_payment_ended_6 = UserEvents.cfevent_payment_ended;
                        AnalyticsParams hashMap_10 = new AnalyticsParams();
                        PaymentMode paymentMode_2 = c.selectedPaymentOption.getPaymentMode();
                        if (paymentMode_2.equals(PaymentMode.QR_CODE)) {
                            hashMap_10.put("payment_mode", "UPI");
                            hashMap_10.put("channel", "QR");
                        } else if (paymentMode_2.equals(PaymentMode.UPI_COLLECT)) {
                            hashMap_10.put("payment_mode", "UPI");
                            hashMap_10.put("channel", "COLLECT");
                        } else if (paymentMode_2.equals(PaymentMode.UPI_INTENT)) {
                            hashMap_10.put("payment_mode", "UPI");
                            hashMap_10.put("channel", "INTENT");
                        } else {
                            hashMap_10.put("payment_mode", c.selectedPaymentOption.getPaymentMode().name());
                        }
                        if (c.selectedPaymentOption.getName() != null && !c.selectedPaymentOption.getName().isEmpty()) {
                            hashMap_10.put("payment_method", c.selectedPaymentOption.getName());
                        }
                        // Unrecognised error codes are the only ones logged as failed.
                        hashMap_10.put("payment_attempt_status", "failed");
                        AnalyticsUtil.addEvent(cfevent_payment_ended_6, hashMap_10);
                        CFPersistence.getInstance().clearTxnID();
                        // The error reaches handleCheckoutError only after the ended event is
                        // logged and the transaction id is cleared.
                        c.handleCheckoutError(errorResponse);
                        break;
                }
                return;
            case 2:
                String data = (String) this.data;
                CFErrorResponse cFErrorResponse = (CFErrorResponse) this.target;
                // Relies on CheckoutEventHandler.instance being set; the onFailure event carries
                // the payload and the error.
                CheckoutEventHandler.instance.publishEvent(new CheckoutEvent(CheckoutEventType.onFailure, data, cFErrorResponse));
                return;
            case 3:
                CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = (CashfreeNativeCheckoutActivity) this.target;
                SavedCardsResponse savedCardsResponse = (SavedCardsResponse) this.data;
                // The section is built only while none exists, so a later call with a different
                // response leaves the first list in place.
                if (cashfreeNativeCheckoutActivity.savedCardsView == null) {
                    SavedCardsSection savedCardsView = new SavedCardsSection(cashfreeNativeCheckoutActivity.contentLayout, savedCardsResponse.getSavedCards(), cashfreeNativeCheckoutActivity, cashfreeNativeCheckoutActivity.theme);
                    cashfreeNativeCheckoutActivity.savedCardsView = savedCardsView;
                    return;
                }
                return;
            default:
                CardRemovalRequest removalRequest = (CardRemovalRequest) this.target;
                String tokenId = (String) this.data;
                CashfreeNativeCheckoutActivity activity_2 = removalRequest.activity;
                // The delete dialog is dismissed before the search, so it closes even when no card
                // matches.
                activity_2.deleteCardDialog.dismiss();
                SavedCardsSection savedCard = (SavedCardsSection) activity_2.savedCardsView;
                ArrayList<SavedCardsResponse.SavedCards> cards = savedCard.cards;
                int index = -1;
                // The loop does not stop at a match, so the last match wins: with ids [a, b, a]
                // and token a, index ends at 2.
                for (int i_2 = 0; i_2 < cards.size(); i_2++) {
                    SavedCardsResponse.SavedCards card = cards.get(i_2);
                    if (Objects.equals(card.getInstrumentID(), tokenId)) {
                        index = i_2;
                    }
                }
                // An index of -1 means no card matched, and then the list and adapter are left
                // alone.
                if (index > -1) {
                    cards.remove(index);
                    // The card is removed from the section's list before the adapter is told about
                    // that position, so its positions line up with the list.
                    savedCard.adapter.notifyItemRemoved(index);
                }
                // The section is hidden once no cards remain, including when the list was already
                // empty and nothing matched.
                if (cards.isEmpty()) {
                    savedCard.sectionView.setVisibility(android.view.View.GONE);
                }
        }
    }
}
