package com.payu.checkoutpro.utils;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SodexoCardOption;
import com.payu.checkoutpro.layers.PayUbizApiLayer;

import java.util.ArrayList;

/**
 * The CheckoutPro session of the payment in progress (R8 name k): h whether it runs against
 * production, m the retries a failed payment still has, p raised once a retry began, q the API
 * layer, l_2 the offer data of the last attempt (dropped before a retry), d_2 the quick-pay payment
 * modes and o_2 the closed-loop wallet card whose balance was fetched last; p builds the Sodexo tile.
 */
public final class k {
    /**
     * These fields are static, so one session's values are shared by the whole process.
     */
    public static boolean h;
    public static int m;
    public static boolean p;
    public static PayUbizApiLayer q;
    public static Object l_2;
    public static ArrayList<PaymentMode> d_2;
    public static SodexoCardOption o_2;

    private k() {
    }

    /**
     * The Sodexo tile for the card details fetched: one card whose balance is set, and its status 1, only when the
     * fetched balance parses as a number; the card is kept as o_2.
     */
    public static PaymentMode p(com.payu.india.Model.T details) {
        SodexoCardOption option = new SodexoCardOption();
        option.setPaymentType(PaymentType.SODEXO);
        option.setFetchedStatus(0);
        // A null details or a null J gives no balance, so the status stays 0.
        String balance = details == null || details.J == null ? null : details.J.b;
        if (balance != null && !balance.isEmpty()) {
            try {
                // Parsed only to check it; the original text is stored, so "120.50" stays as
                // written.
                Double.parseDouble(balance);
                option.setBalance(balance);
                option.setFetchedStatus(1);
            } catch (NumberFormatException notANumber) {
                // The balance stays unset and the status 0.
            }
        }
        // Kept even when the balance did not parse, so o_2 is always the last tile built.
        o_2 = option;
        ArrayList<PaymentOption> options = new ArrayList<>();
        options.add(option);
        PaymentMode mode = new PaymentMode();
        mode.setName("Sodexo");
        mode.setType(PaymentType.SODEXO);
        // The tile always holds exactly this one card.
        mode.setOptionDetail(options);
        return mode;
    }
}
