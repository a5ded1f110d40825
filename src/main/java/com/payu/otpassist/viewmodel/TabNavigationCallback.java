/*
 * Passes Custom Tabs events back to a view model, storing navigation codes and flagging an
 * onOpenInBrowser extra callback.
 */
package com.payu.otpassist.viewmodel;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

public final class TabNavigationCallback extends CustomTabsCallback {
    public final OtpAssistViewModel viewModel;
    public TabNavigationCallback(OtpAssistViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void extraCallback(String callbackName, Bundle bundle) {
        if(callbackName.equals("onOpenInBrowser"))
            viewModel.openedInBrowser = true;
    }

    @Override
    public final void onNavigationEvent(int i, Bundle bundle) {
        // Each event overwrites the previous code, so only the latest is kept.
        viewModel.navigationEvent = i;
    }
}
