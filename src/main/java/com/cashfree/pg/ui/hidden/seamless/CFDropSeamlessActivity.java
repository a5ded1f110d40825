package com.cashfree.pg.ui.hidden.seamless;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.persistence.CFPersistence;

/**
 * Host of the seamless (drop) checkout: it rebuilds the session stored for the payment and keeps
 * the checkout's view model; the framework and flavour come with the intent that starts it.
 */
public class CFDropSeamlessActivity extends AppCompatActivity {

    public static final String EXTRA_FRAMEWORK = "cfsdk_framework";
    public static final String EXTRA_FLAVOUR = "cfsdk_flavour";

    public CFDropSeamlessViewModel dropSeamlessViewModel;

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
            finish();
        }
    }
}
