package com.payu.assetprovider;

import com.payu.assetprovider.model.ImageDetails;

/** Receives the image produced for a key (a payment code or an image URL). */
public interface BitmapCallback {
    /**
     * The key lets one callback serve several requests and tell their images apart.
     */
    void onBitmapReceived(String key, ImageDetails imageDetails);
}
