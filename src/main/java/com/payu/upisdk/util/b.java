package com.payu.upisdk.util;

import com.bumptech.glide.load.resource.bitmap.z;
import com.cashfree.pg.cf_analytics.NetworkConnectivityCheck;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.image_caching.ImageCache;
import com.cashfree.pg.image_caching.ImageFetchCallback;
import com.cashfree.pg.image_caching.database.ImageCacheTask;

import java.util.concurrent.ExecutorService;

/**
 * Cashfree's cached image loader (R8 moved it here under the name b): the host an
 * ImageFetchCallback and its download listener (Model.g0's d) report for.
 */
public final class b {

    /**
     * Looks the URL up in the image cache; its ImageFetchCallback shows a hit, or downloads (and
     * caches) the image on a miss.
     */
    public void a(CFNetworkImageView view, String url) {
        // The lookup runs on the store's executor, so a returns at once and the result reaches
        // view through the ImageFetchCallback.
        z store = (z) ImageCache.instance.store;
        ((ExecutorService) store.c).execute(new ImageCacheTask(store, url,
                new ImageFetchCallback(this, view, store, url, new NetworkConnectivityCheck(view.getContext(), 2))));
    }
}
