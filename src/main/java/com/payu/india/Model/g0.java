package com.payu.india.Model;

/**
 * R8-merged holder; in datatransport's component it is the WorkInitializer factory over four providers.
 */
public final class g0 implements com.cashfree.pg.network.NetworkResponseListener {

    public final Object a;
    public Object b;
    public final Object c;
    public Object d;

    // As the OTP-assist initiate response: a_3 metaData (h), b result (firebase.messaging.w), c_2 fee block.
    public Object a_3;
    public Object c_2;

    /**
     * Only b, a_3 and c_2 get values. a, c and d stay null in this role.
     */
    public g0(Object a_3, Object b, Object c_2) {
        this(null, b, null, null);
        this.a_3 = a_3;
        this.c_2 = c_2;
    }

    // As Cashfree's image download listener (no-argument constructor): a_3 the image URL, b the image
    // cache store (z), c_2 the view waiting for the image, d the loader that asked for it. The image
    // is cached under its URL, then shown.
    public g0() {
        this(null, null, null, null);
    }

    @Override
    public void onResponse(byte[] responseData) {
        // Caching runs on the store's executor, so it never delays showing the image. Milliseconds
        // over 1000 give seconds, e.g. 1700000000123 becomes 1700000000.
        com.bumptech.glide.load.resource.bitmap.z store = (com.bumptech.glide.load.resource.bitmap.z) b;
        ((java.util.concurrent.ExecutorService) store.c).execute(new com.cashfree.pg.image_caching.database.ImageCacheTask(
                store, (String) a_3, responseData, System.currentTimeMillis() / 1000, 0));
        ((com.cashfree.pg.core.api.view.CFNetworkImageView) c_2).onImageFetchSuccess(responseData);
    }

    /**
     * Start, cancel and finish leave the view alone. Only the outcome callbacks update it.
     */
    @Override
    public void onStart() {
    }

    // A failed download leaves the view its placeholder and tells its listener.
    @Override
    public void onError(byte[] errorData) {
        ((com.cashfree.pg.core.api.view.CFNetworkImageView) c_2).onImageFetchFailed();
    }

    @Override
    public void onErrorAfterRetry() {
        ((com.cashfree.pg.core.api.view.CFNetworkImageView) c_2).onImageFetchFailed();
    }

    @Override
    public void onRequestCancelled() {
    }

    @Override
    public void onNetworkNotConnected() {
        ((com.cashfree.pg.core.api.view.CFNetworkImageView) c_2).onImageFetchFailed();
    }

    @Override
    public void onFinish() {
    }

    /**
     * a and c are final, which is why the other roles keep their data in a_3 and c_2.
     */
    public g0(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
