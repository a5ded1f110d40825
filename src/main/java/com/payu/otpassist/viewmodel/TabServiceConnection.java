/*
 * Connects to a Custom Tabs service on behalf of the view model and opens its ACS URL in a
 * session. On connection it stores the client, builds a session whose callback is a
 * TabNavigationCallback, saves that session on the view model and then asks it to open the URL. On
 * disconnect both references are cleared.
 */
package com.payu.otpassist.viewmodel;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.browser.customtabs.g;

public final class TabServiceConnection extends CustomTabsServiceConnection {
    public final OtpAssistViewModel viewModel;

    public TabServiceConnection(OtpAssistViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        OtpAssistViewModel viewModel = this.viewModel;
        viewModel.customTabsClient = customTabsClient;
        // Each remote call here and below ignores RemoteException, so a failing call skips only
        // that step.
        try {
            ((android.support.customtabs.b) customTabsClient.a).t();
        } catch (RemoteException unused) {
        }
        CustomTabsClient client = viewModel.customTabsClient;
        CustomTabsSession session = null;
        if (client != null) {
            // Open a session that reports navigation events back to the view model.
            TabNavigationCallback tabNavigationCallback = new TabNavigationCallback(viewModel);
            android.support.customtabs.ICustomTabsService service = client.a;
            g callbackWrapper = new g(tabNavigationCallback);
            try {
                // A session is created only when this call returns true; otherwise the session
                // stays null and no URL is opened.
                if (((android.support.customtabs.b) service).m(callbackWrapper))
                    session = new CustomTabsSession(service, callbackWrapper, client.b);
            } catch (RemoteException unused) {
            }
        }
        viewModel.customTabsSession = session;
        if (session != null) {
            // The ACS URL is read from the view model at this moment, so it must be set before the
            // service connects.
            Uri uri = Uri.parse(viewModel.getAcsUrl());
            Bundle bundle = session.a(null);
            try {
                ((android.support.customtabs.b) session.b).j(session.c, uri, bundle, null);
            } catch (RemoteException unused2) {
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        OtpAssistViewModel viewModel = this.viewModel;
        // Clearing both references means later code sees no client or session until a new
        // connection arrives.
        viewModel.customTabsClient = null;
        viewModel.customTabsSession = null;
    }
}
