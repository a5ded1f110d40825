package com.payu.assetprovider.completionmanager

import com.payu.assetprovider.BitmapCallback

/** The callbacks waiting for each image URL, so that one download serves every request for it. */
object CallbackRegistry {
    /**
     * A plain HashMap: callers must confine access to one thread or hold a lock.
     */
    @JvmField
    val callbacks = HashMap<String, ArrayList<BitmapCallback>>()
}
