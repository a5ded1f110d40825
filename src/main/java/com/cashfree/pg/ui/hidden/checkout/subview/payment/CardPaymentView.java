/*
 * Builds and drives the card entry form of the checkout: it inflates the layout, themes its fields
 * and wires listeners that react as the user types and moves focus. updatePayButtonState is the
 * central check. It enables the pay button only when name, number, expiry and CVV all pass, and
 * caches their values in cardData for the pay click to read. showFieldErrors flags earlier fields
 * when a later one gains focus, while the watchers clear a field's error as it is edited.
 * showCardForm and hideCardForm toggle the body and arrow, and set or clear FLAG_SECURE on the
 * window unless the feature config allows recording.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.J;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.FeatureConfig;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.Layouts;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.adapter.CheckoutTextWatcher;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardPaymentView extends com.google.android.gms.common.wrappers.a {

    public final TextInputLayout cardHolderLayout;
    public final TextInputEditText cardHolderInput;
    public final TextInputLayout cardNumberLayout;
    public final TextInputEditText cardNumberInput;
    public final ImageView cardTypeIcon;
    public final LinearLayoutCompat paymentContainer;
    public final TextInputLayout expiryLayout;
    public final TextInputEditText expiryInput;
    public final TextInputLayout cvvLayout;
    public final TextInputEditText cvvInput;
    /**
     * Built from the arrow image and the theme; showCardForm calls y() on it and hideCardForm
     * calls v().
     */
    public final com.payu.india.Payu.b arrowAnimator;
    public final View nfcLayout;
    public final TextView nfcDisabledWarning;
    public final MaterialButton payButton;
    public final MaterialCheckBox saveCardCheckBox;
    public final CashfreeNativeCheckoutActivity activity;

    /**
     * Read from the feature config and false without one. When false, updateNfcState hides the NFC
     * row and its warning whatever state is passed.
     */
    public final boolean nfcCardReadEnabled;
    /**
     * When false, the window gets FLAG_SECURE while the form is shown, which keeps its content out
     * of screenshots and screen recordings. The constructor overwrites this initial value from the
     * feature config.
     */
    public boolean recordingAllowed = false;

    /**
     * True while the form body is shown. n() reads it, and the header click reads it to choose
     * between collapsing and expanding.
     */
    public boolean visible = false;
    /**
     * Holds the name, sanitised number, expiry month, expiry year and CVV. Each validation run and
     * each reset replace it with a fresh empty instance, and it is filled only when every check
     * passes.
     */
    public androidx.compose.ui.focus.h cardData;


    /**
     * Every run starts from a disabled button and an empty cardData, so a failed check leaves no
     * values from an earlier pass.
     */
    public static void updatePayButtonState(CardPaymentView cardPaymentView) {
        final TextInputEditText cardNumberInput = cardPaymentView.cardNumberInput;
        final TextInputEditText expiryInput = cardPaymentView.expiryInput;
        final TextInputEditText cvvInput = cardPaymentView.cvvInput;

        cardPaymentView.cardData = new androidx.compose.ui.focus.h();
        View payButton = cardPaymentView.payButton;

        payButton.setEnabled(false);

        // The trimmed name needs at least 3 characters. The number must sanitise to at least 16
        // digits, or else be a complete Amex (15+) or Diners (14+) number. For example, a 15-digit
        // Amex number fails the 16-digit test but passes through isAmexOrDinersComplete.
        if (cardPaymentView.cardHolderInput.getText() != null
                && cardPaymentView.cardHolderInput.getText().toString().trim().length() >= 3 &&
                (cardNumberInput.getText() != null
                && CardUtil.getCardNumberSanitised(cardNumberInput.getText().toString()).length() >= 16 ||
                cardPaymentView.isAmexOrDinersComplete()) &&
                expiryInput.getText() != null) {
            String expiryText = expiryInput.getText().toString();
            // Only text of exactly 5 characters, shaped like MM/YY, is checked for validity;
            // anything shorter or longer leaves the button disabled.
            if (expiryText.length() == 5) {
                if (CardUtil.isValidDateInMMYY(expiryText)) {
                    if (cvvInput.getText() != null &&
                            cvvInput.getText().toString().trim().length() >= 3) {
                        // The name is stored untrimmed, while the number is stored as
                        // getCardNumberSanitised returns it for the raw text.
                        cardPaymentView.cardData.a_3 = cardPaymentView.cardHolderInput.getText().toString();
                        cardPaymentView.cardData.b = CardUtil
                                .getCardNumberSanitised(cardNumberInput.getText().toString());
                        // Splitting the validated 5-character text on the slash puts the month at
                        // index 0 and the year at index 1.
                        String[] expiryParts = expiryInput.getText().toString().split("/");
                        cardPaymentView.cardData.c = expiryParts[0];
                        cardPaymentView.cardData.d = expiryParts[1];
                        cardPaymentView.cardData.e = cvvInput.getText().toString();
                        payButton.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Inflates the card layout into the container, binds the views, applies theme colors, attaches
     * listeners and reads feature flags. The button starts disabled, with no card icon and no
     * errors shown.
     */
    public CardPaymentView(ViewGroup container, OrderDetails orderDetails, CFTheme theme, FeatureConfig features, CashfreeNativeCheckoutActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        View root = inflater.inflate(Layouts.cf_item_payment_mode_card, container);

        this.activity = activity;

        RelativeLayout paymentModeMainLayout = root.findViewById(ViewIds.rl_card_payment_mode);
        this.paymentContainer = root.findViewById(ViewIds.ll_card_body);

        LinearLayoutCompat icContainer = root.findViewById(ViewIds.view_card_ic);
        AppCompatImageView imgIc = root.findViewById(ViewIds.iv_card_ic);
        TextView tvTitle = root.findViewById(ViewIds.tv_card);
        AppCompatImageView ivArrow = root.findViewById(ViewIds.iv_card_arrow);

        arrowAnimator = new com.payu.india.Payu.b(ivArrow, theme);

        this.cardHolderLayout = root.findViewById(ViewIds.til_card_holder);
        this.cardHolderInput = root.findViewById(ViewIds.tie_card_holder);

        this.cardNumberLayout = root.findViewById(ViewIds.til_card_number);
        this.cardNumberInput = root.findViewById(ViewIds.tie_card_number);
        this.cardTypeIcon = root.findViewById(ViewIds.iv_card_type);

        AppCompatImageView nfcIcon = root.findViewById(ViewIds.nfc_icon);
        TextView nfcText = root.findViewById(ViewIds.nfc_text);

        this.nfcDisabledWarning = root.findViewById(ViewIds.nfc_disabled_warning);
        this.nfcLayout = root.findViewById(ViewIds.nfc_layout);

        this.expiryLayout = root.findViewById(ViewIds.til_card_date);
        this.expiryInput = root.findViewById(ViewIds.tie_card_date);

        this.cvvLayout = root.findViewById(ViewIds.til_card_cvv);
        this.cvvInput = root.findViewById(ViewIds.tie_card_cvv);

        this.saveCardCheckBox = root.findViewById(ViewIds.cb_save_card);
        this.payButton = root.findViewById(ViewIds.btn_card);

        com.cashfree.pg.ui.hidden.utils.PayButtonUtils.setPayButton(payButton, orderDetails, theme);

        // The enabled state uses the theme's navigation bar color and the disabled state uses
        // gray; the two state rows below pair with these entries by position.
        final int[] colors = new int[]{
                Color.parseColor(theme.getNavigationBarBackgroundColor()),
                Color.GRAY,
        };

        int primaryText = Color.parseColor(theme.getPrimaryTextColor());

        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled}, // enabled
                        new int[]{-android.R.attr.state_enabled}, // disabled
                },
                colors
        );

        J.i(icContainer,
                ColorStateList.valueOf(Color.parseColor(theme.getNavigationBarBackgroundColor()))
        );

        imgIc.setImageTintList(ColorStateList.valueOf(Color.parseColor(theme.getNavigationBarBackgroundColor())));

        nfcIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(theme.getNavigationBarBackgroundColor())));
        cardHolderLayout.setBoxStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
        cardHolderLayout.setHintTextColor(colorStateList);

        cardNumberLayout.setBoxStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
        cardNumberLayout.setHintTextColor(colorStateList);

        expiryLayout.setBoxStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
        expiryLayout.setHintTextColor(colorStateList);

        cvvLayout.setBoxStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
        cvvLayout.setHintTextColor(colorStateList);

        tvTitle.setTextColor(primaryText);

        ColorStateList colorStateList2 = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled}, // enabled
                        new int[]{-android.R.attr.state_enabled}, // disabled
                },
                colors
        );
        saveCardCheckBox.setButtonTintList(colorStateList2);
        payButton.setEnabled(false);

        cardTypeIcon.setVisibility(View.GONE);

        // Errors start off. showFieldErrors turns them on, and the watchers turn them off again as
        // each field is edited.
        cardHolderLayout.setErrorEnabled(false);
        cardNumberLayout.setErrorEnabled(false);
        expiryLayout.setErrorEnabled(false);
        cvvLayout.setErrorEnabled(false);

        saveCardCheckBox.setChecked(false);

        // The index tells each shared listener class which field it serves. For example, the CVV
        // gets watcher index 0 and focus index 2, and the holder name gets watcher index 1.
        final TextInputEditText holderInput = cardHolderInput;
        holderInput.addTextChangedListener(new CardFieldTextWatcher(this, 1));

        final TextInputEditText cardInput = cardNumberInput;
        cardInput.addTextChangedListener(new CardNumberTextWatcher(this));
        cardInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 0));

        // One-element array handed to the expiry field's CheckoutTextWatcher, giving it a slot
        // that keeps its value across callbacks.
        final String[] oldDate = new String[1];
        final TextInputEditText dateInput = expiryInput;
        dateInput.addTextChangedListener(new CheckoutTextWatcher(oldDate, this, 1));
        dateInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 1));

        final TextInputEditText cvvInput = this.cvvInput;
        cvvInput.addTextChangedListener(new CardFieldTextWatcher(this, 0));
        cvvInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 2));

        // Index 0 makes the listener the pay action; index 1 makes a header tap toggle the form.
        payButton.setOnClickListener(new CardPaymentClickListener(this, 0));

        paymentModeMainLayout.setOnClickListener(new CardPaymentClickListener(this, 1));

        // Without a feature config, the save-card box is hidden and NFC reading and recording are
        // both off, so showing the form sets FLAG_SECURE.
        if (features != null && features.getCFFeaturesConfig() != null) {
            if (!features.getCFFeaturesConfig().isFetchSavedCardEnabled()) {
                saveCardCheckBox.setVisibility(View.GONE);
            }

            this.nfcCardReadEnabled = features.getCFFeaturesConfig().isNfcCardReadEnabled();
            this.recordingAllowed = features.getCFFeaturesConfig().isRecordingAllowed();
        } else {
            saveCardCheckBox.setVisibility(View.GONE);

            this.nfcCardReadEnabled = false;
            this.recordingAllowed = false;
        }

    }

    // Flags the fields placed before the focused one (1 name, 2 number, 3 expiry, 4 cvv).
    public final void showFieldErrors(int focusedField) {
        // Field 1 has no field before it, so nothing is checked.
        if (focusedField == 1) {
            return;
        }
        if (cardHolderInput.getText() ==
                null || cardHolderInput.getText().toString().trim().length() < 3) {
            cardHolderLayout.setError("Enter card holder's name.");
            cardHolderLayout.setErrorEnabled(true);
        }
        // Each early return stops just before the focused field. For example, focusing the expiry
        // (3) checks name and number but not the expiry itself.
        if (focusedField == 2) {
            return;
        }
        if (cardNumberInput.getText() ==
                null ||
                CardUtil.getCardNumberSanitised(cardNumberInput.getText().toString()).length() < 16) {
            // A number under 16 digits is still accepted when it is a complete Amex or Diners
            // number, matching the rule in updatePayButtonState.
            if (!isAmexOrDinersComplete()) {
                cardNumberLayout.setError("Enter a valid card number.");
                cardNumberLayout.setErrorEnabled(true);
            }
        }
        if (focusedField == 3) {
            return;
        }
        // Reached only for field 4 (CVV), and the CVV itself is not checked. The expiry gets a
        // format message when it is missing or not 5 characters, and a validity message when
        // CardUtil rejects it.
        Editable text = expiryInput.getText();
        if (text == null) {
            expiryLayout.setError("Expiry in MM/YY.");
            expiryLayout.setErrorEnabled(true);
            return;
        }
        String getText = expiryInput.getText().toString();
        if (getText.length() != 5) {
            expiryLayout.setError("Expiry in MM/YY.");
            expiryLayout.setErrorEnabled(true);
            return;
        }
        if (!CardUtil.isValidDateInMMYY(getText)) {
            expiryLayout.setError("Enter valid date in MM/YY.");
            expiryLayout.setErrorEnabled(true);
        }
    }


    /**
     * Reports whether the form body is expanded.
     */
    @Override
    public final boolean n() {
        return visible;
    }

    /**
     * Expands the form along the same path as a header tap.
     */
    @Override
    public final void q() {
        showCardForm();
    }

    /**
     * Collapses the body, runs the arrow's v() and, when recording is not allowed and the view
     * sits in an Activity, clears the FLAG_SECURE that showCardForm set. The header click, not
     * this method, tells the activity of the collapse.
     */
    public final void hideCardForm() {
        paymentContainer.setVisibility(View.GONE);
        visible = false;
        arrowAnimator.v();
        Context context = paymentContainer.getContext();

        if (context instanceof Activity) {
            if (!recordingAllowed) {
                Window window = ((Activity) context).getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        }
    }

    /**
     * Unlike hideCardForm, this method itself tells the activity that card mode expanded.
     * FLAG_SECURE is added only when recording is not allowed and the context is an Activity.
     */
    public final void showCardForm() {
        paymentContainer.setVisibility(View.VISIBLE);
        visible = true;
        arrowAnimator.y();
        activity.onPaymentModeExpanded(PaymentMode.CARD);
        Context context = paymentContainer.getContext();

        if (context instanceof Activity) {
            if (!recordingAllowed) {
                Window window = ((Activity) context).getWindow();
                if (window != null) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        }
    }

    /**
     * Detects the brand from the raw text and counts sanitised digits: an Amex number is complete
     * at 15, a Diners number at 14. Any other brand returns false, whatever its length.
     */
    public final boolean isAmexOrDinersComplete() {
        TextInputEditText cardNumberField = cardNumberInput;

        boolean amexComplete = CardUtil.getCardType(cardNumberField.getText().toString())
                == CardType.AMEX && CardUtil.getCardNumberSanitised(cardNumberField.getText().toString())
                .length() >= 15;

        boolean dinersComplete = CardUtil.getCardType(cardNumberField.getText()
                .toString()) == CardType.DINERSCLUB &&
                CardUtil.getCardNumberSanitised(cardNumberField.getText().toString()).length() >= 14;

        return amexComplete || dinersComplete;
    }

    /**
     * Setting each text to empty fires that field's watchers, which clear errors and rerun
     * updatePayButtonState. The button is then forced off and the checkbox cleared.
     */
    public final void resetFields() {
        cardData = new androidx.compose.ui.focus.h();

        cardHolderInput.setText("");
        cardHolderLayout.setErrorEnabled(false);

        cardNumberInput.setText("");
        cardNumberLayout.setErrorEnabled(false);

        expiryInput.setText("");
        expiryLayout.setErrorEnabled(false);

        cvvInput.setText("");
        cvvLayout.setErrorEnabled(false);

        payButton.setEnabled(false);

        saveCardCheckBox.setChecked(false);
    }

    /**
     * The feature flag comes first: with NFC reading off, both views hide whatever state is
     * passed. Otherwise, unavailable hides the row, disabled shows the row and the warning, and
     * enabled shows the row and hides the warning.
     */
    public final void updateNfcState(NfcState nfcState) {
        if (!nfcCardReadEnabled) {
            nfcLayout.setVisibility(View.GONE);
            nfcDisabledWarning.setVisibility(View.GONE);
        } else {
            switch (nfcState) {
                case NFC_UNAVAILABLE -> nfcLayout.setVisibility(View.GONE);
                case NFC_DISABLED -> {
                    nfcLayout.setVisibility(View.VISIBLE);
                    nfcDisabledWarning.setVisibility(View.VISIBLE);
                }
                default -> {
                    nfcLayout.setVisibility(View.VISIBLE);
                    nfcDisabledWarning.setVisibility(View.GONE);
                }
            }
        }
    }

}
