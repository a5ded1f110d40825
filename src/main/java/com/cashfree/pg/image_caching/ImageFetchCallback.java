/*
 * Serves as a callback with two unrelated uses, chosen by constructor. One fills a
 * CFNetworkImageView from bytes passed to onData or starts a network fetch. The other stores
 * session data and starts a task built from a listener, params and a request name. Both
 * constructors put their arguments into the same five Object fields, and each method casts them
 * back to its own types. An instance must therefore only receive the call that matches its
 * constructor, or the casts throw ClassCastException.
 */
package com.cashfree.pg.image_caching;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.z;
import com.cashfree.pg.base.DataListener;
import com.cashfree.pg.cf_analytics.NetworkConnectivityCheck;
import com.cashfree.pg.cf_analytics.network.ImageNetworkRequest;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkClient;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.RetryPolicy;
import com.google.android.material.internal.q;
import com.payu.checkoutpro.models.l;
import com.payu.india.Model.O;
import com.payu.india.Model.g0;
import com.payu.ui.k;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class ImageFetchCallback implements DataListener, com.payu.india.Interfaces.a
{
    public final Object host;
    public final String imageUrl;
    public final Object target;
    public final Object options;
    public final Object networkChecks;

    @Override
    public void onData(@Nullable Serializable nullable)
    {
        com.payu.upisdk.util.b host = (com.payu.upisdk.util.b) this.host;
        CFNetworkImageView cfNetworkImageView = (CFNetworkImageView) this.target;
        z options = (z) this.options;
        NetworkClient networkCheck = (NetworkClient) this.networkChecks;

        // A null payload means there are no bytes yet. Any non-null value must be a byte array, or
        // the cast fails.
        final byte[] bytes = (byte[]) nullable;
        if (bytes != null)
        {
            cfNetworkImageView.onImageFetchSuccess(bytes);
            return;
        }

        // Not available yet: fetch the image over the network
        g0 responseListener = new g0();
        // The host, options, url and view are copied onto the new g0 before it is set as the
        // request's response listener.
        responseListener.d = host;
        responseListener.b = options;
        String url = this.imageUrl;
        responseListener.a_3 = url;
        responseListener.c_2 = cfNetworkImageView;

        // The executor for the request is taken from the c field of options.
        ExecutorService executorService = (ExecutorService) options.c;
        ContentType contentType = ContentType.APPLICATION_JSON;
        RetryPolicy retryPolicy = new RetryPolicy(1);

        NetworkRequest networkRequest = new ImageNetworkRequest(url, contentType, retryPolicy, executorService, 1);
        networkRequest.setResponseListener(responseListener);
        networkRequest.setNetworkChecks(networkCheck);

        networkRequest.execute(url, null);
    }

    @Override
    public void d(HashMap hashMap)
    {
        // PayU specific code
        O[] requests = new O[1];
        k parent = (k) this.host;
        l listener = (l) this.target;
        HashMap params = (HashMap) this.options;
        String requestName = (String) this.networkChecks;
        // Session data is stored first, keyed by parent.b_2. The url is then set on the O taken
        // from parent.c_2, which becomes the only element of the array passed to the task.
        q.getInstance().setSessionData((String) parent.b_2, hashMap);
        (requests[0] = (O) parent.c_2).a(imageUrl);
        com.payu.india.Tasks.a task = new com.payu.india.Tasks.a((com.payu.india.Interfaces.b) listener, params, requestName);
        task.b(requests);
    }

    public ImageFetchCallback(com.payu.upisdk.util.b host, CFNetworkImageView target, z options, String url, NetworkConnectivityCheck networkChecks)
    {
        this.host = host;
        this.target = target;
        this.options = options;
        this.imageUrl = url;
        this.networkChecks = networkChecks;
    }

    public ImageFetchCallback(k parent, String url, com.payu.india.Interfaces.b listener, HashMap params, String requestName)
    {
        this.host = parent;
        this.imageUrl = url;
        this.target = (l) listener;
        this.options = params;
        this.networkChecks = requestName;
    }
}
