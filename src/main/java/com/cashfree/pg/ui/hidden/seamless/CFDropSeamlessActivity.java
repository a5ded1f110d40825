package com.cashfree.pg.ui.hidden.seamless;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.channel.CheckoutEvent;
import com.cashfree.pg.ui.hidden.channel.CheckoutEventHandler;
import com.cashfree.pg.ui.hidden.channel.CheckoutEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of the seamless (drop) checkout: it rebuilds the session stored for the payment and keeps
 * the checkout's view model; the framework and flavour come with the intent that starts it.
 */
public class CFDropSeamlessActivity extends AppCompatActivity {

    public static final String EXTRA_FRAMEWORK = "cfsdk_framework";
    public static final String EXTRA_FLAVOUR = "cfsdk_flavour";

    public CFDropSeamlessViewModel dropSeamlessViewModel;

    // The order config the checkout runs with: j the order, k the merchant, m the UPI apps shown
    // first, n the UPI apps never shown, e_2 the installed UPI apps (null until fetched).
    public OrderDetails j;
    public MerchantInfo k;
    public List<String> m;
    public List<String> n;
    public ArrayList<CFUPIApp> e_2;

    /** Offers the installed UPI apps, never-shown ones left out and priority apps first. */
    public void l() {
        ArrayList<CFUPIApp> apps = new ArrayList<>();
        for (CFUPIApp app : e_2) {
            if (n == null || !n.contains(app.getAppId())) {
                apps.add(app);
            }
        }
        if (m != null) {
            apps.sort(java.util.Comparator.comparingInt(app -> m.contains(app.getAppId()) ? m.indexOf(app.getAppId()) : Integer.MAX_VALUE));
        }
        new com.cashfree.pg.ui.hidden.seamless.dialog.UPIAppsBottomSheetDialog(this, apps).show();
    }

    /** The checkout ends with the error: the merchant hears it and the screen closes. */
    public void k(CFErrorResponse error) {
        CheckoutEventHandler handler = CheckoutEventHandler.instance;
        if (handler != null) {
            handler.handleEvent(new CheckoutEvent(CheckoutEventType.onFailure, CFPersistence.getInstance().getOrderId(), error));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CFPersistence persistence = CFPersistence.getInstance();
        try {
            CFSession session = new CFSession.CFSessionBuilder()
                    .setEnvironment(persistence.getEnvironment())
                    .setPaymentSessionID(persistence.getPaymentSessionID())
                    .setOrderId(persistence.getOrderId())
                    .build();
            dropSeamlessViewModel = new CFDropSeamlessViewModel(new SeamlessPaymentConfig(session,
                    getIntent().getStringExtra(EXTRA_FRAMEWORK), getIntent().getStringExtra(EXTRA_FLAVOUR)));
        } catch (CFInvalidArgumentException e) {
            k(CFUtil.getResponseFromError(CFUtil.getFailedResponse(e.getMessage())));
        }
    }
}
