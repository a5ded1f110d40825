package com.payu.assetprovider

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The threads that fetch images, shared by every AssetManager, and the code of each payment type. */
object AssetExecutor {
    /**
     * At most four fetches run at once; further fetches wait in the pool's queue.
     */
    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(4)

    /** The payment code PayU uses for the type, e.g. "AXIS". */
    @JvmStatic
    fun paymentCode(type: PaymentTypes): String = type.name
}
