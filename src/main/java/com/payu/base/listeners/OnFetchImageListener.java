package com.payu.base.listeners;

import com.payu.base.models.ImageDetails;

/** Receives the image produced for a payment option. */
public interface OnFetchImageListener {
    /**
     * The drawableType of imageDetails says how to read its logoData.
     */
    void onImageGenerated(ImageDetails imageDetails);
}
