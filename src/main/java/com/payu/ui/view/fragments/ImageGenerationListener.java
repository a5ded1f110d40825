/*
 * Image-fetch callback that puts each generated image into the held ImageView through
 * ImageViewUtils.
 */
package com.payu.ui.view.fragments;

import android.widget.ImageView;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;

public final class ImageGenerationListener implements OnFetchImageListener {

    public final int mode;
    public final ImageView view;

    /**
     * The mode does not change the result: case 0 and the default branch make the same setImage
     * call on the same view.
     */
    public ImageGenerationListener(ImageView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onImageGenerated(ImageDetails imageDetails) {
        switch (mode) {
            case 0:
                ImageViewUtils.INSTANCE.setImage(view, imageDetails);
                return;
            default:
                ImageViewUtils.INSTANCE.setImage(view, imageDetails);
                return;
        }
    }

}
