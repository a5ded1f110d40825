package com.bumptech.glide;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * R8-merged helpers of app code (not Glide), kept under the name the callers use.
 */
public final class d {

    private d() {
    }

    /**
     * The ordinal of a task state kept as its 1-based constant (1 pending, 2 running, 3 finished).
     */
    public static int a(int state) {
        // For example, 1 pending gives 0, 2 running gives 1 and 3 finished gives 2.
        return state - 1;
    }

    /**
     * True when the active network can reach the internet.
     */
    public static boolean v(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without the connectivity service counts as offline.
        if (connectivityManager == null) {
            return false;
        }
        // No active network gives null capabilities, which also counts as offline. The INTERNET
        // capability says the network claims internet access, not that access was checked.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
