package com.payu.ui.model.managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.payu.ui.model.utils.ViewUtils

/**
 * Watches for the network to come back after the checkout told the payer it is offline; when it
 * does, the offline bar is taken down and the watch ends.
 */
object NetworkManager {
    private var callback: ConnectivityManager.NetworkCallback? = null

    /** Starts watching, once; a watch already running is kept. */
    fun registerReceiver(context: Context) {
        // A second call while watching returns at once, so one callback is never registered twice.
        if (callback != null) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        // onAvailable runs off the main thread; the snackbar work is posted to the main looper.
        val mainHandler = Handler(Looper.getMainLooper())
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mainHandler.post {
                    ViewUtils.dismissSnackBar()
                    // The watch ends after the first network that comes back; clearing callback
                    // lets a later registerReceiver start a new one.
                    manager.unregisterNetworkCallback(this)
                    callback = null
                }
            }
        }
        // Set before registering, so a call made meanwhile sees the watch.
        callback = networkCallback
        manager.registerDefaultNetworkCallback(networkCallback)
    }
}
