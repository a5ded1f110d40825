package com.cashfree.pg.ui.hidden.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.Button;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;

import java.util.Locale;

/**
 * Pay-button helpers of the checkout (R8 had merged them into org.bouncycastle...cmce.e, a package
 * Robolectric loads outside the app sandbox): label a pay button with the amount and give it the
 * theme's button colours.
 */
public final class PayButtonUtils {

    private PayButtonUtils() {
    }

    public static void setPayButton(Button button, OrderDetails orderDetails, CFTheme theme) {
        setPayButton(button, orderDetails.getOrderCurrency(), orderDetails.getOrderAmount(), theme);
    }

    public static void setPayButton(Button button, String currency, Double amount, CFTheme theme) {
        // INR gets the rupee sign with no space; any other code is written out with a space. E.g.
        // INR 1499.5 gives "Pay ₹1499.50", and USD 10 gives "Pay USD 10.00".
        String symbol = "INR".equals(currency) ? "\u20b9" : currency + " ";
        // Locale.ENGLISH keeps the dot and ASCII digits whatever the device locale; the amount is
        // rounded to two places.
        button.setText(String.format(Locale.ENGLISH, "Pay %s%.2f", symbol, amount));
        button.setTextColor(Color.parseColor(theme.getButtonTextColor()));
        // Enabled buttons take the theme's background and disabled ones turn grey. A theme colour
        // parseColor can't read makes it throw.
        button.setBackgroundTintList(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}},
                new int[]{Color.parseColor(theme.getButtonBackgroundColor()), Color.GRAY}));
    }
}
