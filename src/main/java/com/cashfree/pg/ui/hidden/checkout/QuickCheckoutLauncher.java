/*
 * Keeps the payment methods the payer chose to save as a JSON array in the checkout's store under
 * SAVED_OPTIONS, and offers them back through a quick-checkout sheet. save rewrites the whole
 * array with the new method last, and savedOptions reads the array back in stored order. M keeps
 * only the saved methods that the current order and device still allow, checking each with
 * offered, before showing the sheet.
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.cf_analytics.network.request.PayloadHolder;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the quick-checkout sheet (the activity's field c) once with the payment options saved in the
 * checkout's store that the order still offers: a UPI-intent option only while its app is installed.
 */
public final class QuickCheckoutLauncher {

    /**
     * Key of the stored JSON array; save writes under it and savedOptions reads under it, so both
     * must use the same key.
     */
    static final String SAVED_OPTIONS = "saved_payment_options";

    /** The options saved in the checkout's store (persistence.a), oldest first. */
    public static List<PaymentOptionInfo> savedOptions() {
        List<PaymentOptionInfo> items = new ArrayList<>();
        String saved = com.cashfree.pg.ui.hidden.persistence.a.b.a_3.o(SAVED_OPTIONS);
        try {
            // A null or empty stored value reads as an empty array; on a JSONException the options
            // parsed before the failure are returned.
            org.json.JSONArray array = new org.json.JSONArray(saved == null || saved.isEmpty() ? "[]" : saved);
            for (int i = 0; i < array.length(); i++) {
                items.add(PaymentOptionInfo.fromJson(array.getJSONObject(i)));
            }
        } catch (org.json.JSONException ignored) {
        }
        return items;
    }

    /** Saves the method a verified payment used (the payer ticked "save"), replacing its earlier copy. */
    public static void save(com.cashfree.pg.core.api.ui.PaymentInitiationData data) {
        PaymentOptionInfo info = new PaymentOptionInfo();
        info.paymentMode = data.getPaymentMode();
        info.name = data.getName();
        info.id = data.getId();
        info.code = data.getCode();
        info.phone = data.getPhoneNo();
        info.iconUrl = data.getImageURL();
        org.json.JSONArray array = new org.json.JSONArray();
        for (PaymentOptionInfo item : savedOptions()) {
            // An earlier entry is dropped only when its mode, id and code all match the new one;
            // ids compare with Objects.equals, so two null ids match. Example: stored [UPI x, CARD
            // y], saving UPI x again gives [CARD y, UPI x].
            if (item.paymentMode != info.paymentMode || !java.util.Objects.equals(item.id, info.id) || item.code != info.code) {
                array.put(item.toJSON());
            }
        }
        // Appending after the filter keeps the newest save at the end.
        com.cashfree.pg.ui.hidden.persistence.a.b.a_3.putString(SAVED_OPTIONS, array.put(info.toJSON()).toString());
    }

    public void M(List paymentModes, PaymentModes modes, OrderDetails order, ArrayList<CFUPIApp> upiApps,
                  CashfreeNativeCheckoutActivity activity) {
        List<PaymentOptionInfo> offered = new ArrayList<>();
        for (PaymentOptionInfo item : savedOptions()) {
            if (offered(item, modes, upiApps)) {
                offered.add(item);
            }
        }
        // With nothing offered, no sheet opens and the shown flag is not written.
        if (!offered.isEmpty()) {
            new QuickCheckoutDialog(activity, new PayloadHolder(offered), order, activity.theme, activity).show();
            com.cashfree.pg.ui.hidden.persistence.a.b.a_3.putString("quick_checkout_shown", "true");
        }
    }

    private static boolean offered(PaymentOptionInfo item, PaymentModes modes, ArrayList<CFUPIApp> upiApps) {
        // A UPI-intent option counts only if an installed app's id equals the saved id; a null
        // saved id never matches.
        if (item.paymentMode == PaymentMode.UPI_INTENT) {
            for (CFUPIApp app : upiApps) {
                if (app.getAppId().equals(item.id)) {
                    return true;
                }
            }
            return false;
        }
        switch (item.paymentMode) {
            case NET_BANKING:
                return !modes.getNetBanking().isEmpty();
            case WALLET:
                return !modes.getWallet().isEmpty();
            case PAY_LATER:
                return !modes.getPayLater().isEmpty();
            case EMI_CARD:
                return !modes.getEMI().isEmpty();
            // Cards need no list from the order; any remaining mode, plain UPI included, is
            // offered while the order's UPI list is non-empty.
            case CARD:
                return true;
            default:
                return !modes.getUpi().isEmpty();
        }
    }
}
