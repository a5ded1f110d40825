// R8 class androidx.media3.exoplayer.analytics.b, a merged (tag, first, second) callback; tag 4 hears the
// Cashfree analytics upload of one stored event (first the uploader, second the event): once the server took it, the
// event leaves the store.
package androidx.media3.exoplayer.analytics;

public class b implements com.cashfree.pg.network.NetworkResponseListener {
    public final int tag;
    public final Object first;
    public final Object second;

    public b(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onStart() {
    }

    /**
     * The tag is not checked, so every instance acts as the upload listener. Only a response
     * removes the event; errors, cancellation and no network leave it in the store.
     */
    @Override
    public void onResponse(byte[] responseData) {
        ((com.cashfree.pg.cf_analytics.d) first).onUploaded((com.cashfree.pg.cf_analytics.database.PaymentEventRecord) second);
    }

    @Override
    public void onError(byte[] errorData) {
    }

    @Override
    public void onErrorAfterRetry() {
    }

    @Override
    public void onRequestCancelled() {
    }

    @Override
    public void onNetworkNotConnected() {
    }

    @Override
    public void onFinish() {
    }
}
