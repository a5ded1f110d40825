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
 * Opens the quick-checkout sheet (the activity's field c) with the stored payment options the order
 * still offers: a UPI-intent option only while its app is installed.
 */
public final class QuickCheckoutLauncher {

    public void M(List<PaymentOptionInfo> items, PaymentModes modes, OrderDetails order, ArrayList<CFUPIApp> upiApps,
                  CashfreeNativeCheckoutActivity activity) {
        List<PaymentOptionInfo> offered = new ArrayList<>();
        for (PaymentOptionInfo item : items) {
            if (offered(item, modes, upiApps)) {
                offered.add(item);
            }
        }
        if (!offered.isEmpty()) {
            new QuickCheckoutDialog(activity, new PayloadHolder(offered), order, activity.theme, activity).show();
        }
    }

    private static boolean offered(PaymentOptionInfo item, PaymentModes modes, ArrayList<CFUPIApp> upiApps) {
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
            case CARD:
                return true;
            default:
                return !modes.getUpi().isEmpty();
        }
    }
}
