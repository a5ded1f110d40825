package com.payu.custombrowser;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserState;

/**
 * The Custom Browser's entry: a payment page for the config, embedded by the caller as a fragment.
 */
public class CustomBrowser {

    /**
     * The payment page of the config, reporting to the callback (also held in CustomBrowserState for
     * the UPI SDK's results); its key and transaction go to the analytics state.
     */
    public Fragment addSeamlessCustomBrowser(CustomBrowserConfig config, PayUCustomBrowserCallback callback, Activity activity) {
        // This is process-wide, so a later page replaces this callback for UPI SDK results.
        CustomBrowserState.SINGLETON.setPayuCustomBrowserCallback(callback);
        // Set before the page exists, so analytics run while it starts see this payment.
        Bank.keyAnalytics = config.getMerchantKey();
        Bank.transactionID = config.getTransactionID();
        Bank bank = new Bank();
        bank.config = config;
        bank.callback = callback;
        // Not attached yet; the caller adds the fragment.
        return bank;
    }
}
